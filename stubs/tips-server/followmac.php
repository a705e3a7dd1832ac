{
 "freetips": [
  {
   "id": "1",
   "date": "2026-12-17",
   "time": "18:00",
   "league": "Premier League",
   "home_name": "Arsenal",
   "away_name": "Chelsea",
   "home_score": "2",
   "away_score": "1",
   "status": "won",
   "odds": "1.85",
   "tips": "Home Win",
   "flag": "england.png"
  },
  {
   "id": "2",
   "date": "2026-12-17",
   "time": "20:45",
   "league": "La Liga",
   "home_name": "Sevilla",
   "away_name": "Valencia",
   "home_score": "0",
   "away_score": "2",
   "status": "lost",
   "odds": "2.10",
   "tips": "Over 2.5",
   "flag": "spain.png"
  },
  {
   "id": "3",
   "date": "2026-12-18",
   "time": "19:00",
   "league": "Super Lig",
   "home_name": "Galatasaray",
   "away_name": "Besiktas",
   "home_score": "",
   "away_score": "",
   "status": "waiting",
   "odds": "1.70",
   "tips": "Both Teams Score",
   "flag": "turkey.png"
  }
 ],
 "underover": [
  {
   "id": "11",
   "date": "2026-12-17",
   "time": "16:00",
   "league": "Premier League",
   "home_name": "Everton",
   "away_name": "Fulham",
   "home_score": "3",
   "away_score": "1",
   "status": "won",
   "odds": "1.90",
   "tips": "Over 2.5",
   "flag": "england.png"
  },
  {
   "id": "12",
   "date": "2026-12-18",
   "time": "21:00",
   "league": "La Liga",
   "home_name": "Betis",
   "away_name": "Getafe",
   "home_score": "",
   "away_score": "",
   "status": "waiting",
   "odds": "1.75",
   "tips": "Under 2.5",
   "flag": "spain.png"
  }
 ],
 "viptrusted": [
  {
   "id": "21",
   "date": "2026-12-17",
   "time": "19:30",
   "league": "Super Lig",
   "home_name": "Fenerbahce",
   "away_name": "Trabzonspor",
   "home_score": "1",
   "away_score": "1",
   "status": "lost",
   "odds": "2.40",
   "tips": "Home Win",
   "flag": "turkey.png"
  },
  {
   "id": "22",
   "date": "2026-12-18",
   "time": "20:00",
   "league": "Premier League",
   "home_name": "Liverpool",
   "away_name": "Newcastle",
   "home_score": "",
   "away_score": "",
   "status": "waiting",
   "odds": "1.60",
   "tips": "Home Win",
   "flag": "england.png"
  }
 ]
}
