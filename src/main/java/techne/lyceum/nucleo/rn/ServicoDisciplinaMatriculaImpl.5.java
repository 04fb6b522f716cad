package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.util.Validacoes;

/**
 * Spring service registered as "servicoDisciplinaMatricula". It builds the lists of discipline
 * groups a student can pick from during enrollment, reading through the repository.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {

    private Repositorio repositorio;

    /**
     * Returns group entries in a fixed order, and screens rely on it. First comes "Obrigatorias",
     * then "NaoObrigatorias" if it applies, then the extra-curricular entry, then course mandatory
     * groups, area groups and other groups. Every entry carries codGrupo, descricaoGrupo, group
     * and origem. Elective entries also carry qtd, categoria, creditos, horasaula, horasestagio
     * and horaslab, which stay null unless the enrollment include allows them.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarGruposDeDisciplina(String codAluno, ConfigMatricula configMatricula) {

        HashMap<String, Object> pars = new HashMap<String, Object>();
        List<DataMap> retorno = new ArrayList<DataMap>();
        String curso = null;
        String curriculo = null;
        String turno = null;
        Short serieGrupo = null;
        Short sSerieAluno = null;
        DataMap m = new DataMap();

        // disciplinas curriculares
        m.put("codGrupo", "Obrigatorias");
        m.put("descricaoGrupo", "Disciplinas Obrigatórias");
        m.put("group", "Disciplinas Curriculares");
        m.put("origem", "Curriculares");
        // The list is still empty here, so this entry is always first.
        retorno.add(0, m);

        // disciplinas não obrigatórias da grade do aluno
        boolean bOpcaoPreferencial = configMatricula.getPre_matricula_preferencial();
        boolean bMostrarDisciplinasNaoObrigatorias = false;
        // The non-mandatory grade entry is checked only when pre-enrollment is not preferential.
        // In preferential mode it never appears.
        if(!bOpcaoPreferencial) {
			StringBuilder jpql = new StringBuilder(" select 1 from Grade g, Aluno a ")
					   .append(" where g.id.curriculo = a.serie.id.codCurriculo ")
					   .append(" and g.id.curso = a.serie.id.codCurso ")
					   .append(" and g.id.turno = a.serie.id.codTurno ")
					   .append(" and a.codAluno = :codAluno ")
					   .append(" and g.obrigatoria <> 'S'");
			pars.clear();
			pars.put("codAluno", codAluno);
			List<DataMap> naoObrigatorias = repositorio.buscarJPQLMap(jpql.toString(), pars);
			// This only tests existence, so a single non-mandatory grade row is enough to add the
			// entry.
			if(naoObrigatorias.size() > 0) {
				bMostrarDisciplinasNaoObrigatorias = true;
			}
		}
		
		if(bMostrarDisciplinasNaoObrigatorias) {
			m = new DataMap();
			m.put("codGrupo", "NaoObrigatorias");
			m.put("descricaoGrupo", "Disciplinas da Grade Não Obrigatórias");
			m.put("group", "Disciplinas Curriculares");
			m.put("origem", "Curriculares");
			retorno.add(m);
		}
		

        // disciplinas extra-curriculares
        m = new DataMap();
        // A null codGrupo is what marks the extra-curricular entry, since it has no group code.
        m.put("codGrupo", null);
        m.put("descricaoGrupo", "Disciplinas Extra-Curriculares");
        m.put("group", "Disciplinas Extra-Curriculares");
        m.put("origem", "ExtraCurriculares");
        retorno.add(m);

        // -----------------------------------------------------------------------------------------
        // Eletivas Obrigatórias do grupo do Curso (regras do aluno)
        // -----------------------------------------------------------------------------------------

        DataMap includeMatricula = include_Matricula(codAluno, configMatricula.getAnoShort(),configMatricula.getPeriodoByte(), new Date(), configMatricula.getDtfim());

        boolean bMostraSituacao = false;
        // Only the exact value "S" enables the quantity and hour fields. Null or any other value
        // leaves them null in every elective entry.
        if("S".equals((String) includeMatricula.get("sDirecionarPaginaEletivasGraduacao")))
            bMostraSituacao = true;

        boolean bMostrarDisciplinasGruposObrigatorias = false;

        // verifica se é para filtrar as disciplinas por série do aluno
        if(this.filtraDisciplinasPorSerieAluno(configMatricula.getTipoMatriculaEnum(), configMatricula.getPodeadiantardisc(), configMatricula.getRestringe_serie(), configMatricula.getPre_matricula_preferencial())) {
            sSerieAluno = this.buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada());
        }
        else sSerieAluno = null;

        StringBuilder jpql = new StringBuilder(" select a.serie.id.codCurriculo as curriculo, a.serie.id.codCurso as curso, a.serie.id.codTurno as turno ")
                           .append(" from Aluno a where a.codAluno = :codAluno ");

        pars.clear();
        pars.put("codAluno",codAluno);
        DataMap aluno = repositorio.buscarResultadoUnicoMap(jpql.toString(),pars);

        // If the student is not found, curso, turno and curriculo stay null and are bound as null
        // parameters. Under SQL rules an "=" against null matches no row, so the course mandatory
        // group list comes back empty.
        if(aluno != null) {
            curso = aluno.get("curso");
            turno = aluno.get("turno");
            curriculo = aluno.get("curriculo");
        }

        //jpql do grupo de eletivas do curso obrigatorias
        jpql = new StringBuilder("select distinct gd.descricao as descr, g.serie.id.codSerie as serie, ")
                .append(" g.id.grupoDisc as grupo_disc, ")
                .append(" g.qtd as qtd, g.categoriaDisc as categoria, ")
                .append(" g.creditos as creditos, g.horasAula as horasaula, ")
                .append(" g.horasEstagio as horasestagio, g.horasLab as horaslab ")
                .append(" from GrupoEletivas g, GrupoDisciplinaEsc gd ")
                .append(" where g.id.curso = :curso ")
                .append(" and g.id.curriculo = :curriculo ")
                .append(" and g.id.turno = :turno ")
                .append(" and g.obrigatorio = 'S' ")
                .append(" and g.permiteEscolhaNoSite = 'S' ")
                .append(" and g.id.grupoDisc = gd.grupo");
        pars.clear();
        pars.put("curso", curso);
        pars.put("turno", turno);
        pars.put("curriculo", curriculo);
        List<DataMap> grupo = repositorio.buscarJPQLMap(jpql.toString(),pars);

        if(grupo.size() > 0) {
            for(DataMap map : grupo) {
                // Reset for each row, so a previous group's result never carries over to the next
                // one.
                bMostrarDisciplinasGruposObrigatorias = false;
                serieGrupo = map.getShort("serie");

                boolean bGrupoDiscSemSerie = false;
                if(serieGrupo == null)
                    bGrupoDiscSemSerie = true;

                // verifica se o grupo atende ao semestre ideal
                if (sSerieAluno != null && serieGrupo != null) {
                    if(sSerieAluno >= serieGrupo)
                        bMostrarDisciplinasGruposObrigatorias = true;
                }
                else {
                    if(existeSerieEletiva(curso, turno, curriculo, (String) map.get("grupo_disc"), sSerieAluno)) {
                        bMostrarDisciplinasGruposObrigatorias = true;
                    }
                    else if(bGrupoDiscSemSerie) {
                        // caso especial que não resulta falso para grupos eletivos de disciplinas
                        // sem definição de serie
                        bMostrarDisciplinasGruposObrigatorias = true;
                    }
                }

                if(bMostrarDisciplinasGruposObrigatorias) {
                    m = new DataMap();
                    m.put("codGrupo", (String) map.get("grupo_disc"));
                    // The label is "<grupo_disc> - <descr>", for example "G1 - Optativas". A null
                    // description is concatenated as the text "null".
                    m.put("descricaoGrupo", (String) map.get("grupo_disc")+" - "+(String) map.get("descr"));
                    m.put("group", "Disciplinas de Grupos Obrigatórios");
                    m.put("origem", "GrupoObrigatorio");
                    if(bMostraSituacao) {
                        m.put("qtd", map.get("qtd"));
                        m.put("categoria", map.get("categoria"));
                        m.put("creditos", map.get("creditos"));
                        m.put("horasaula", map.get("horasaula"));
                        m.put("horasestagio", map.get("horasestagio"));
                        m.put("horaslab", map.get("horaslab"));
                    }
                    else {
                        m.put("qtd", null);
                        m.put("categoria", null);
                        m.put("creditos", null);
                        m.put("horasaula", null);
                        m.put("horasestagio", null);
                        m.put("horaslab", null);
                    }
                    retorno.add(m);
                }
            }
        }

        // -----------------------------------------------------------------------------------------
        // Eletivas Obrigatórias da Área de Concentração (regras do aluno)
        // -----------------------------------------------------------------------------------------
        jpql = new StringBuilder("select t2.id.grupoDisc as grupo_disc, t2.descricao as descr, ")
                .append(" t1.id.areaConcentracao as area, t1.completa as completa, ")
                .append(" t2.serie.id.codSerie as serie, ")
                .append(" t2.qtd as qtd, t2.categoriaDisc as categoria, ")
                .append(" t2.creditos as creditos, t2.horasAula as horasaula, ")
                .append(" t2.horasEstagio as horasestagio, t2.horasLab as horaslab ")
                .append(" from AlunoArea t1, AreaGrupo t4, GrupoEletivas t2, ")
                .append(" Aluno t3, GrupoDisciplinaEsc gd ")
                .append(" where t3.codAluno = :codAluno ")
                .append(" and t1.id.aluno = t3.codAluno ")
                .append(" and t1.id.curso = t3.serie.id.codCurso ")
                .append(" and t1.id.turno = t3.serie.id.codTurno ")
                .append(" and t1.id.curriculo = t3.serie.id.codCurriculo ")
                .append(" and t1.id.curso = t4.id.curso ")
                .append(" and t1.id.turno = t4.id.turno ")
                .append(" and t1.id.curriculo = t4.id.curriculo ")
                .append(" and t1.id.areaConcentracao = t4.id.areaConcentracao ")
                .append(" and t1.id.curso = t2.id.curso ")
                .append(" and t1.id.turno = t2.id.turno ")
                .append(" and t1.id.curriculo = t2.id.curriculo ")
                .append(" and t4.id.grupoDisc = t2.id.grupoDisc ")
                .append(" and t2.id.grupoDisc = gd.grupo ");
        pars.clear();
        pars.put("codAluno",codAluno);
        List<DataMap> area = repositorio.buscarJPQLMap(jpql.toString(),pars);
        boolean incluiArea = false;
        // The area query has no distinct. A group reached through more than one of the student's
        // areas yields one entry per area, each with its own area in the "group" label.
        for(DataMap map : area) {
            incluiArea = false;

            serieGrupo = map.getShort("serie");

            // verifica se o grupo atende ao semestre ideal
            if (sSerieAluno != null && serieGrupo != null) {
                if(sSerieAluno >= serieGrupo)
                    incluiArea = true;
            }
            else {
                if(existeSerieEletiva(curso, turno, curriculo, (String) map.get("grupo_disc"), sSerieAluno)) {
                    incluiArea = true;
                }
            }

            if(incluiArea) {
                m = new DataMap();
                m.put("codGrupo", (String) map.get("grupo_disc"));
                m.put("descricaoGrupo", (String) map.get("grupo_disc")+" - "+(String) map.get("descr"));
                // Label in the form "Área: <area> - <completa>".
                m.put("group", "Área: "+map.get("area")+" - "+map.get("completa"));
                m.put("origem", "GrupoArea");
                if(bMostraSituacao) {
                    m.put("qtd", map.get("qtd"));
                    m.put("categoria", map.get("categoria"));
                    m.put("creditos", map.get("creditos"));
                    m.put("horasaula", map.get("horasaula"));
                    m.put("horasestagio", map.get("horasestagio"));
                    m.put("horaslab", map.get("horaslab"));
                }
                else {
                    m.put("qtd", null);
                    m.put("categoria", null);
                    m.put("creditos", null);
                    m.put("horasaula", null);
                    m.put("horasestagio", null);
                    m.put("horaslab", null);
                }
                retorno.add(m);
            }
        }

        // -----------------------------------------------------------------------------------------
        // Disciplinas de outros grupos eletivos não obrigatórios, fora das áreas do aluno
        // -----------------------------------------------------------------------------------------
        jpql = new StringBuilder("select g.id.grupoDisc as grupo_disc, g.descricao as descr, ")
                .append(" g.serie.id.codSerie as serie, g.permiteEscolhaNoSite as permite, ")
                .append(" g.qtd as qtd, g.categoriaDisc as categoria, ")
                .append(" g.creditos as creditos, g.horasAula as horasaula, ")
                .append(" g.horasEstagio as horasestagio, g.horasLab as horaslab ")
                .append(" from GrupoEletivas g, GrupoDisciplinaEsc gd, Aluno a ")
                .append(" where g.id.grupoDisc = gd.grupo ")
                .append(" and a.codAluno = :codAluno ")
                .append(" and g.id.curso = a.serie.id.codCurso ")
                .append(" and g.id.curriculo = a.serie.id.codCurriculo ")
                .append(" and g.id.turno = a.serie.id.codTurno ")
                .append(" and g.obrigatorio <> 'S' ")
                .append(" and g.permiteEscolhaNoSite = 'S' ")
                .append(" and not exists(select 1 from ")
                    .append(" AlunoArea t1, AreaGrupo t4, GrupoEletivas t2, ")
                    .append(" Aluno t3, GrupoDisciplinaEsc gde ")
                    .append(" where t3.codAluno = :codAluno ")
                    .append(" and t1.id.aluno = t3.codAluno ")
                    .append(" and t1.id.curso = t3.serie.id.codCurso ")
                    .append(" and t1.id.turno = t3.serie.id.codTurno ")
                    .append(" and t1.id.curriculo = t3.serie.id.codCurriculo ")
                    .append(" and t1.id.curso = t4.id.curso ")
                    .append(" and t1.id.turno = t4.id.turno ")
                    .append(" and t1.id.curriculo = t4.id.curriculo ")
                    .append(" and t1.id.areaConcentracao = t4.id.areaConcentracao ")
                    .append(" and t1.id.curso = t2.id.curso ")
                    .append(" and t1.id.turno = t2.id.turno ")
                    .append(" and t1.id.curriculo = t2.id.curriculo ")
                    .append(" and t4.id.grupoDisc = t2.id.grupoDisc ")
                    .append(" and t2.id.grupoDisc = gde.grupo ")
                    .append(" and gde.grupo = gd.grupo ")
                    .append(" and t2.permiteEscolhaNoSite = 'S') ");

        pars.clear();
        pars.put("codAluno",codAluno);
        List<DataMap> grupos = repositorio.buscarJPQLMap(jpql.toString(),pars);

        boolean incluiGrupo = false;
        for(DataMap map : grupos) {

            incluiGrupo = false;
            serieGrupo = map.getShort("serie");

            // verifica se o grupo atende ao semestre ideal
            if (sSerieAluno != null && serieGrupo != null) {
                if(sSerieAluno >= serieGrupo)
                    incluiGrupo = true;
            }
            else {
                if(existeSerieEletiva(curso, turno, curriculo, (String) map.get("grupo_disc"), sSerieAluno)) {
                    incluiGrupo = true;
                }
            }
            if(incluiGrupo) {
                m = new DataMap();
                m.put("codGrupo", (String) map.get("grupo_disc"));
                m.put("descricaoGrupo", (String) map.get("grupo_disc")+" - "+(String) map.get("descr"));
                m.put("group", "Disciplinas de Outros Grupos");
                m.put("origem", "OutrosGrupos");
                if(bMostraSituacao) {
                    m.put("qtd", map.get("qtd"));
                    m.put("categoria", map.get("categoria"));
                    m.put("creditos", map.get("creditos"));
                    m.put("horasaula", map.get("horasaula"));
                    m.put("horasestagio", map.get("horasestagio"));
                    m.put("horaslab", map.get("horaslab"));
                }
                else {
                    m.put("qtd", null);
                    m.put("categoria", null);
                    m.put("creditos", null);
                    m.put("horasaula", null);
                    m.put("horasestagio", null);
                    m.put("horaslab", null);
                }
                retorno.add(m);
            }
        }

        return retorno;
    }

    /**
     * Lists the concentration areas of the student's curso/curriculo/turno. If the student is not
     * found, all three are bound as null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarAreasDeConcentracao(String codAluno) {

        List<DataMap> retorno = new ArrayList<DataMap>();
        String curso = null;
        String curriculo = null;
        String turno = null;
        HashMap<String, Object> pars = new HashMap<String, Object>();

        StringBuilder sql = new StringBuilder("select a.curso as curso, ")
                .append(" a.curriculo as curriculo, ")
                .append(" a.turno as turno ")
                .append(" from Ly_aluno a where a.aluno = :codAluno ");

        pars.put("codAluno",codAluno);

        DataMap aluno = repositorio.buscarResultadoUnicoMap(sql.toString(),pars);

        if(aluno != null) {
            curso = aluno.getString("curso");
            curriculo = aluno.getString("curriculo");
            turno = aluno.getString("turno");
        }

        // áreas de concentração do currículo do aluno
        sql = new StringBuilder(" select a.AREA_CONCENTRACAO as area, a.DESCRICAO as descricao  from LY_AREA_CONCENTRACAO a ")
                .append(" where a.curso = :curso  ")
                .append(" and a.curriculo = :curriculo  ")
                .append(" and a.turno = :turno ");

        pars.clear();
        pars.put("curso", curso);
        pars.put("turno", turno);
        pars.put("curriculo", curriculo);

        retorno = repositorio.buscarSqlMap(sql.toString(),pars);

        return retorno;

    }

    /**
     * Lists the distinct groups that can be chosen on the site and are linked to the given area
     * for the student's curriculum. The join with the area-group table can repeat a group, which
     * is why the query uses distinct.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarGruposPorAreaDeDisciplina(String codAluno, String area) {

        List<DataMap> retorno = new ArrayList<DataMap>();
        String curso = null;
        String curriculo = null;
        String turno = null;
        HashMap<String, Object> pars = new HashMap<String, Object>();

        StringBuilder sql = new StringBuilder("select a.curso as curso, ")
                .append(" a.curriculo as curriculo, ")
                .append(" a.turno as turno ")
                .append(" from Ly_aluno a where a.aluno = :codAluno ");

        pars.put("codAluno",codAluno);

        DataMap aluno = repositorio.buscarResultadoUnicoMap(sql.toString(),pars);

        if(aluno != null) {
            curso = aluno.getString("curso");
            curriculo = aluno.getString("curriculo");
            turno = aluno.getString("turno");
        }

        // grupos de eletivas escolhíveis no site ligados à área informada

        sql = new StringBuilder(" select distinct  g.GRUPO_DISC as grupo,  gd.descricao as descricao  from LY_GRUPO_ELETIVAS g  ")
                .append(" inner join LY_GRUPO_DISCIPLINA_ESC gd on g.GRUPO_DISC = gd.GRUPO ")
                .append(" inner join LY_AREA_GRUPO ag on g.GRUPO_DISC = ag.GRUPO_DISC ")
                .append(" where g.curso = :curso  ")
                .append(" and g.curriculo = :curriculo  ")
                .append(" and g.turno = :turno  ")
                .append(" and g.PERMITE_ESCOLHA_NO_SITE = 'S'  ")
                .append(" and ag.AREA_CONCENTRACAO = :area ");

        pars.clear();
        pars.put("area", area);
        pars.put("curso", curso);
        pars.put("turno", turno);
        pars.put("curriculo", curriculo);
        retorno = repositorio.buscarSqlMap(sql.toString(),pars);
        return retorno;

    }

    /**
     * Offered groups are tried first. Only when that returns nothing does the method fall back to
     * the elective group configuration. The obrigatorio and permiteEscolhaNoSite flags apply only
     * to the fallback, and false means "no filter", not "= 'N'".
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarGruposDisciplina(String codAluno, boolean obrigatorio, boolean permiteEscolhaNoSite, ConfigMatricula configMatricula) {
        List<DataMap> retorno = new ArrayList<DataMap>();
        String turno = null;
        String curriculo = null;
        String curso = null;
        String sql;
        Short ano = null;
        Byte periodo = null;

        sql = "SELECT CURSO AS curso, CURRICULO AS curriculo, TURNO AS turno \n" +
                " FROM LY_ALUNO \n" +
                " WHERE ALUNO = :codAluno ";

        DataMap params = new DataMap();
        params.put("codAluno", codAluno);

        DataMap aluno = repositorio.buscaResultadoUnicoSql(sql, params);
        if (!Validacoes.ehNullOuVazio(aluno)) {
            curso = aluno.getString("curso");
            curriculo = aluno.getString("curriculo");
            turno = aluno.getString("turno");
        }

        // Without a configuration, ano and periodo stay null and the offer query is not restricted
        // by term.
        if (!Validacoes.ehNullOuVazio(configMatricula)) {
            ano = configMatricula.getAnoShort();
            periodo = configMatricula.getPeriodoByte();
        }

        //Dados de acordo com a oferta
        params.clear();
        sql = "SELECT DISTINCT O.GRUPO_DISC AS grupo, GDE.DESCRICAO AS descricao \n" +
                " FROM LY_OFERTA_DISC_GRUPO O \n" +
                " INNER JOIN LY_ALUNO A ON O.CURSO = A.CURSO AND O.TURNO = A.TURNO AND O.CURRICULO = A.CURRICULO AND O.SERIE = A.SERIE \n" +
                " INNER JOIN LY_GRUPO_DISCIPLINA_ESC GDE ON O.GRUPO_DISC = GDE.GRUPO \n" +
                " AND (O.GRUPO IS NULL OR O.GRUPO = A.GRUPO) \n" +
                " WHERE O.GRUPO_DISC IS NOT NULL  \n";

        if (!Validacoes.ehNullOuVazio(ano)) {
            sql += " AND O.ANO = :ano \n";
            params.put("ano", ano);
        }

        if (!Validacoes.ehNullOuVazio(periodo)) {
            sql += " AND O.PERIODO = :periodo \n";
            params.put("periodo", periodo);
        }

        // If codAluno is empty, the join with LY_ALUNO is not narrowed to one student. Offers for
        // any student whose curso, turno, curriculo and serie match are then returned.
        if (!Validacoes.ehNullOuVazio(codAluno)) {
            sql += " AND A.ALUNO = :codAluno";
            params.put("codAluno", codAluno);
        }

        retorno = repositorio.buscarSqlMap(sql, params);

        //Caso a consulta de retorno esteja vazia, irá carregar a lista consumindo as tabelas de configuração de grupos
        if (!Validacoes.ehNullOuVazio(retorno))
            return retorno;

        sql = "SELECT DISTINCT G.GRUPO_DISC AS grupo, GD.DESCRICAO AS descricao \n" +
                " FROM LY_GRUPO_ELETIVAS G \n" +
                " INNER JOIN LY_GRUPO_DISCIPLINA_ESC GD ON G.GRUPO_DISC = GD.GRUPO \n" +
                " WHERE G.CURSO = :curso  \n" +
                " AND G.CURRICULO = :curriculo  \n" +
                " AND G.TURNO = :turno \n";

        if (permiteEscolhaNoSite)
            sql += " AND G.PERMITE_ESCOLHA_NO_SITE = 'S' \n";

        if (obrigatorio)
            sql += " AND G.OBRIGATORIO = 'S' \n";

        params.clear();
        params.put("curso",curso);
        params.put("turno", turno);
        params.put("curriculo", curriculo);
        retorno = repositorio.buscarSqlMap(sql, params);

        return retorno;
    }

    /**
     * Returns true only when all of these hold: the include allows the preferential class, the
     * configuration requires a class, the faculty's TURMAPREF is exactly "S", turmaPref is
     * non-empty, and the student's series equals the ideal series.
     */
    private Boolean mostrarApenasTurmaPreferencial( String codAluno, String curso, String turno, String curriculo, BigDecimal serie, String turmaPref, ConfigMatricula configMatricula) {

        Map<String, Object> pars = new HashMap<String, Object>();
        BigDecimal serieIdeal = null;
        String sTurmaPrefFaculdade = "";

        //Para obter a série ideal
        StringBuilder sql = new StringBuilder("select  s.SERIE as serie_ideal ")
                .append(" from  LY_SERIE s ")
                .append(" where  s.CURSO = :curso  ")
                .append(" and s.TURNO = :turno  ")
                .append(" and s.CURRICULO = :curriculo ");

        pars.put("curso", curso);
        pars.put("turno", turno);
        pars.put("curriculo", curriculo);

        // The query has no ordering, so which LY_SERIE row is taken as the ideal series is up to
        // the database.
        List<DataMap> consulta = repositorio.buscarSqlMap(sql.toString(), pars);

        if (consulta.size() > 0) {
            serieIdeal = consulta.get(0).get("serie_ideal") == null ? null: consulta.get(0).getBigDecimal("serie_ideal");
        }

        // With no ideal series, the student's own series stands in. The series check below then
        // passes whenever serie is non-null. For example, serie 3 with no LY_SERIE row gives
        // serieIdeal 3.
        if (serieIdeal == null)
            serieIdeal = serie;

        //Para obter a "faculdade" específica que especifica o usar da turma preferencial
        sql = new StringBuilder("select f.TURMAPREF as turma_pref ")
                .append(" from   LY_FACULDADE f, ")
                .append("   LY_CURSO c ")
                .append(" where  f.FACULDADE=c.FACULDADE ")
                .append(" and c.CURSO = :curso ");

        pars.clear();
        pars.put("curso", curso);
        List<DataMap> mapTurmaPref = repositorio.buscarSqlMap(sql.toString(), pars);

        // Only the first faculty row is used. If no row is found, sTurmaPrefFaculdade stays "" and
        // the result is false.
        if (mapTurmaPref.size() > 0)
            sTurmaPrefFaculdade = mapTurmaPref.get(0).get("turma_pref").toString();

        Short ano = configMatricula.getAnoShort();
        Byte periodo = configMatricula.getPeriodoByte();

        // The include is evaluated with the current date and the configuration's end date.
        DataMap includeMatr = include_Matricula(codAluno, ano, periodo, new Date(), configMatricula.getDtfim());

        Boolean retorno = false;

        // compareTo ignores BigDecimal scale, so a series of 3 and 3.0 count as equal, which
        // equals() would reject.
        if (includeMatr.getBoolean("sMostrarTurmaPreferencial") &&
            configMatricula.getTurma_obrigatoria() &&
            "S".equals(sTurmaPrefFaculdade) &&
            turmaPref != null && !"".equals(turmaPref) &&
            serie != null && serieIdeal != null && serie.compareTo(serieIdeal) == 0)
        {
            retorno = true;
        }

        return retorno;
    }

}
