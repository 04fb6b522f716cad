/*
 * Answers queries about selection contests (concursos) and their candidates by assembling SQL text
 * and named parameters, then handing both to the injected Repositorio. Results come back as
 * DataMap rows or as table DTOs. Filtered searches start from a "WHERE 1=1" base and append one
 * AND clause per non-empty filter, each paired with a parameter of the same name. The
 * single-column getters return null when the contest row does not exist. The two validation
 * methods use vacancy counts and call numbers (chamadas) from several tables; they either throw
 * LyceumException or return a boolean. The repository field is the only state, and it must be
 * injected before any method runs.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_concurso_etapa;
import techne.lyceum.nucleo.tabela.Ly_convocados_extra_opcao;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;
import techne.lyceum.util.Validacoes;

@Service("servicoConcurso")
public class ServicoConcursoImpl implements ServicoConcurso {
    /**
     * Set once by Spring through the setter below. Every query in this service goes through it, so
     * any call made before injection fails.
     */
    private Repositorio repositorio;

    @Autowired
    public void setRepositorio(final Repositorio repositorio) {
	this.repositorio = repositorio;
    }

    /**
     * Lists every contest code with its description, ordered by code, with no filter or
     * parameters.
     */
    @Override
    public List<DataMap> listarConsursos() {
	StringBuilder consulta = new StringBuilder(
		"SELECT " + "   CONCURSO as concurso, " + "   DESCRICAO as descricao " + "FROM "
			+ "   LY_CONCURSO " + "ORDER BY CONCURSO ");
	return repositorio.buscarSqlMap(consulta.toString());
    }

    /**
     * Searches the VW_CONCURSO view. With both arguments null or empty, no clause is added and
     * every row of the view is returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> buscaConcursos(String concurso, String descricao) {

	StringBuilder sql = new StringBuilder(
		" SELECT CONCURSO AS concurso, DESCRICAO AS descricao " + " FROM VW_CONCURSO " + " WHERE 1=1 ");
	DataMap params = new DataMap();

	if (!Validacoes.ehNullOuVazio(concurso)) {
	    // Matches the contest code exactly, whereas the description filter below matches a
	    // substring.
	    sql.append(" AND CONCURSO = :concurso ");
	    params.put("concurso", concurso);
	}

	if (!Validacoes.ehNullOuVazio(descricao)) {
	    sql.append(" AND DESCRICAO LIKE :descricao ");
	    // Wraps the text in wildcards so it can match anywhere in the description, e.g. "Med"
	    // becomes "%Med%".
	    params.put("descricao", new StringBuilder("%").append(descricao).append("%").toString());
	}
	
	return repositorio.buscarSqlMap(sql.toString(), params);
	
    }

    /**
     * Fails through validarCampoObrigatorio before any query when the code is missing. Otherwise
     * it maps the single LY_CONCURSO row for that code onto a Ly_concurso DTO.
     */
    @Override
    public Ly_concurso obterConcurso(String concurso) {

	Validacoes.validarCampoObrigatorio(concurso, "Concurso");
	DataMap params = new DataMap();
	StringBuilder sql = new StringBuilder(" SELECT * FROM LY_CONCURSO " + " WHERE " + " CONCURSO = :concurso ");
	params.put("concurso", concurso);
	return (Ly_concurso) repositorio.buscarResultadoUnicoSQLDTO(sql.toString(), params, Ly_concurso.class);
    }

    /**
     * Each of the following getters runs the same pattern: select one column of LY_CONCURSO by
     * contest code, then read it from the returned DataMap with the typed getter that matches the
     * column.
     */
    @Override
    public Short obterIdadeMinimaDoConcurso(String codConcurso) {

	String consulta = "SELECT IDADE_MINIMA as idade_minima FROM LY_CONCURSO "
		+ "WHERE CONCURSO = :codConcurso ";

	Map<String, Object> params = new HashMap<String,Object>();
	params.put("codConcurso", codConcurso);
	DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, params);

	// A missing contest gives a null map, and so a null result instead of an exception. Callers
	// must therefore handle null.
	return retornoMap == null ? null : retornoMap.getShort("idade_minima");
    }

    @Override
    public Boolean obterIndicadorSimuladoDoConcurso(String codConcurso) {

	String consulta = "SELECT SIMULADO as simulado FROM LY_CONCURSO "
		+ "WHERE CONCURSO = :codConcurso ";

	Map<String, Object> params = new HashMap<String,Object>();
	params.put("codConcurso", codConcurso);
	DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, params);

	// The column is read as a Boolean, so the conversion of the stored value is left to
	// DataMap.getBoolean.
	return retornoMap == null ? null : retornoMap.getBoolean("simulado");
    }

    @Override
    public Boolean obterIndicadorExigeLocalProvaDoConcurso(String codConcurso) {

	String consulta = "SELECT EXIGE_LOCAL_PROVA as exige_local_prova FROM LY_CONCURSO "
		+ "WHERE CONCURSO = :codConcurso ";

	Map<String, Object> params = new HashMap<String,Object>();
	params.put("codConcurso", codConcurso);
	DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, params);

	return retornoMap == null ? null : retornoMap.getBoolean("exige_local_prova");
    }

    @Override
    public Short obterAnoConclusaoDoConcurso(String codConcurso) {

	String consulta = "SELECT ANO as ano FROM LY_CONCURSO " + "WHERE CONCURSO = :codConcurso ";

	Map<String, Object> params = new HashMap<String,Object>();
	params.put("codConcurso", codConcurso);
	DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, params);

	return retornoMap == null ? null : retornoMap.getShort("ano");
    }

    @Override
    public Boolean obterIndicadorPermiteTreineiroDoConcurso(String codConcurso) {

	String consulta = "SELECT PERMITE_TREINEIRO as permite_treineiro FROM LY_CONCURSO "
		+ "WHERE CONCURSO = :codConcurso ";

	Map<String, Object> params = new HashMap<String,Object>();
	params.put("codConcurso", codConcurso);
	DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, params);

	return retornoMap == null ? null : retornoMap.getBoolean("permite_treineiro");
    }

    @Override
    public Boolean obterIndicadorAgendadoDoConcurso(String codConcurso) {

	String consulta = "SELECT AGENDADO as agendado FROM LY_CONCURSO " + "WHERE CONCURSO = :codConcurso ";

	Map<String, Object> params = new HashMap<String,Object>();
	params.put("codConcurso", codConcurso);
	DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, params);

	return retornoMap == null ? null : retornoMap.getBoolean("agendado");
    }

    /**
     * The status is returned as the raw stored text, with no mapping to a fixed set of values.
     */
    @Override
    public String obterSituacaoDoConcurso(String codConcurso) {

	String consulta = "SELECT STATUS as status FROM LY_CONCURSO " + "WHERE CONCURSO = :codConcurso ";

	Map<String, Object> params = new HashMap<String,Object>();
	params.put("codConcurso", codConcurso);
	DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, params);

	return retornoMap == null ? null : retornoMap.getString("status");
    }

    @Override
    public Short obterNumMaxOpcoesDoConcurso(String codConcurso) {

	String consulta = "SELECT NUM_MAX_OPCOES as num_max_opcoes FROM LY_CONCURSO "
		+ "WHERE CONCURSO = :codConcurso ";

	Map<String, Object> params = new HashMap<String,Object>();
	params.put("codConcurso", codConcurso);
	DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, params);

	return retornoMap == null ? null : retornoMap.getShort("num_max_opcoes");
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarResultadoConcurso(String concurso, String curso, Short ordem) {

	if (!Validacoes.ehNullOuVazio(concurso)) {

	    // Only confirmed candidates are selected, joined to their first-choice option (ORDEM = 1),
	    // so each candidate's row carries the course of that first option.
	    String sql =
"  SELECT C.CANDIDATO,                                                                \n" +
"      C.NOME_COMPL,                                                                  \n" +
"      C.CLASSIFICACAO,                                                               \n" +
"      C.CLASSIF_CURSO,                                                               \n" +
"      C.DESCLASSIFICADO,                                                             \n" +
"      C.TOTAL_PONTOS,                                                                \n" +
"      C.MEDIA_SIMPLES,                                                               \n" +
"      C.MEDIA_PADRONIZADA,                                                           \n" +
"      C.MOTIVO_DESCLASSIF,                                                           \n" +
"      O.CURSO_VEST,                                                                  \n" +
"      C.AREA,                                                                        \n" +
"      CON.TIPO_CLASSIFICACAO,                                                        \n" +
"      C.NOTA_FINAL                                                                   \n" +
" FROM LY_CANDIDATO C                                                                 \n" +
"      JOIN LY_OPCOES_VEST O ON C.CONCURSO = O.CONCURSO AND C.CANDIDATO = O.CANDIDATO \n" +
"      JOIN LY_CONCURSO CON ON C.CONCURSO = CON.CONCURSO                              \n" +
" WHERE C.SIT_CANDIDATO_VEST = 'Confirmado'                                           \n" +
"      AND O.ORDEM = 1                                                                \n" +
"      AND C.CONCURSO =:concurso                                                      \n";

	    DataMap params = new DataMap();

	    params.put("concurso", concurso);

	    // The optional course filter applies to the first-choice course, O.CURSO_VEST.
	    if (!Validacoes.ehNullOuVazio(curso)) {
		sql = sql + " AND O.CURSO_VEST =:curso ";
		params.put("curso", curso);
	    }

	    // ordem selects the sort: 0 sorts by contest then candidate, 1 sorts by full name, and any
	    // other value sorts by area, course and course classification. The base text ends in a
	    // newline and the course clause ends in a space, so ORDER BY can be appended directly.
	    if (ordem == 0) {
		sql += "ORDER BY C.CONCURSO, C.CANDIDATO";
	    } else if (ordem == 1) {
		sql += "ORDER BY C.NOME_COMPL";
	    } else {
		sql += "ORDER BY C.AREA, O.CURSO_VEST, C.CLASSIF_CURSO";
	    }

	    return repositorio.buscarSqlMap(sql, params);
	} else
	    return new ArrayList<DataMap>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarResultadoConcursoGerarArquivo(String concurso, String curso, Short ordem) {

	if (!Validacoes.ehNullOuVazio(concurso)) {

	    // LY_CONVOCADOS_VEST is left-joined, so candidates who were never called still appear,
	    // with null CURSO_VEST and CHAMADA. The course filter added below still uses the first
	    // option's O.CURSO_VEST.
	    String sql =
 " SELECT                                                                                         C.CONCURSO,                                                                                  C.CANDIDATO,                                                                                 C.NOME_COMPL AS NOME,                                                                        C.CLASSIFICACAO,                                                                             C.CLASSIF_CURSO,                                                                             C.DESCLASSIFICADO,                                                                           C.TOTAL_PONTOS,                                                                              C.MEDIA_SIMPLES,                                                                             C.MOTIVO_DESCLASSIF,                                                                         C.MEDIA_PADRONIZADA,                                                                         C.NOTA_FINAL,                                                                                V.CURSO_VEST,                                                                                C.AREA,                                                                                      V.CHAMADA,                                                                                   C.E_MAIL,                                                                                    C.FONE,                                                                                      TIPO_CLASSIFICACAO                                                                         FROM LY_CANDIDATO C                                                                            INNER JOIN LY_OPCOES_VEST O ON C.CONCURSO = O.CONCURSO AND C.CANDIDATO = O.CANDIDATO         INNER JOIN LY_CONCURSO N ON N.CONCURSO = O.CONCURSO                                          LEFT JOIN LY_CONVOCADOS_VEST V ON C.CONCURSO = V.Concurso AND C.CANDIDATO = V.CANDIDATO    WHERE C.SIT_CANDIDATO_VEST = 'Confirmado'                                                      AND O.ORDEM = 1                                                                              AND C.CONCURSO =:concurso                                                                 ";

	    DataMap params = new DataMap();

	    params.put("concurso", concurso);

	    if (!Validacoes.ehNullOuVazio(curso)) {
		sql = sql + " AND O.CURSO_VEST =:curso ";
		params.put("curso", curso);
	    }

	    if (ordem == 0) {
		sql += "ORDER BY C.CONCURSO, C.CANDIDATO";
	    } else if (ordem == 1) {
		sql += "ORDER BY C.NOME_COMPL";
	    } else {
		sql += "ORDER BY C.AREA, O.CURSO_VEST, C.CLASSIF_CURSO";
	    }

	    List<DataMap> retorno = repositorio.buscarSqlMap(sql, params);

	    return retorno;
	} else
	    return new ArrayList<DataMap>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarListaEsperaGerarArquivo(String concurso, String curso, Short ordem, Short chamada) {

	if (!Validacoes.ehNullOuVazio(concurso)) {

	    String sql =
"  SELECT  C.CONCURSO,                                                                                     C.CANDIDATO,                                                                                         C.NOME_COMPL AS NOME,                                                                                C.CLASSIFICACAO,                                                                                     C.CLASSIF_CURSO,                                                                                     C.TOTAL_PONTOS,                                                                                      C.MEDIA_SIMPLES,                                                                                     C.MEDIA_PADRONIZADA,                                                                                 C.NOTA_FINAL,                                                                                        LE.OFERTA_DE_CURSO,                                                                                  C.AREA,                                                                                              LE.ORDEM,                                                                                            C.E_MAIL,                                                                                            C.FONE                                                                                           FROM LY_CANDIDATO C                                                                                  JOIN LY_LISTA_ESPERA LE ON   C.CONCURSO = LE.Concurso AND C.CANDIDATO = LE.CANDIDATO                 JOIN LY_OFERTA_CURSO OC ON LE.CONCURSO = OC.CONCURSO AND LE.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO     WHERE LE.CONCURSO = :concurso                                                                       ";

	    DataMap params = new DataMap();

	    params.put("concurso", concurso);

	    if (!Validacoes.ehNullOuVazio(curso)) {
		// The course filter compares against the offer's CURSO_OFERTADO, not a column of the
		// candidate, which is why LY_OFERTA_CURSO is joined.
		sql = sql + " AND OC.CURSO_OFERTADO = :curso ";
		params.put("curso", curso);
	    }

	    // The call (chamada) filter is optional. When it is null or empty, entries from every call
	    // are returned.
	    if (!Validacoes.ehNullOuVazio(chamada)) {
		sql = sql + " AND LE.CHAMADA = :chamada ";
		params.put("chamada", chamada);
	    }

	    if (ordem == 0) {
		sql += " ORDER BY C.CONCURSO, C.CANDIDATO ";
	    } else if (ordem == 1) {
		sql += " ORDER BY C.NOME_COMPL ";
	    } else {
		// Any ordem other than 0 or 1 keeps the waiting list's own position order, LE.ORDEM.
		sql += " ORDER BY LE.ORDEM ";
	    }

	    return repositorio.buscarSqlMap(sql, params);
	} else
	    return new ArrayList<DataMap>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> listarListaEspera(String concurso, String curso, Short ordem, Short chamada) {

	if (!Validacoes.ehNullOuVazio(concurso)) {

	    String sql =
" SELECT                                                                                               C.CANDIDATO,                                                                                         C.NOME_COMPL AS NOME,                                                                                C.CLASSIFICACAO,                                                                                     C.CLASSIF_CURSO,                                                                                     C.CLASSIF_CONCURSO,                                                                                  C.TOTAL_PONTOS,                                                                                      C.MEDIA_SIMPLES,                                                                                     C.MEDIA_PADRONIZADA,                                                                                 C.NOTA_FINAL,                                                                                        C.AREA,                                                                                              LE.OFERTA_DE_CURSO,                                                                                  LE.ORDEM,                                                                                            LE.CHAMADA                                                                                           FROM LY_CANDIDATO C                                                                                  JOIN LY_LISTA_ESPERA LE ON C.CONCURSO = LE.CONCURSO AND C.CANDIDATO = LE.CANDIDATO                   JOIN LY_OFERTA_CURSO OC ON LE.CONCURSO = OC.CONCURSO AND LE.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO     WHERE LE.CONCURSO = :concurso                                                                       ";

	    DataMap params = new DataMap();

	    params.put("concurso", concurso);

	    if (!Validacoes.ehNullOuVazio(curso)) {
		sql = sql + " AND OC.CURSO_OFERTADO = :curso ";
		params.put("curso", curso);
	    }

	    if (!Validacoes.ehNullOuVazio(chamada)) {
		sql = sql + " AND LE.CHAMADA = :chamada ";
		params.put("chamada", chamada);
	    }

	    // Every ordering starts with offer and call (except ordem 0, which starts with the
	    // contest), so the rows come grouped by offer and call. Within those groups they are
	    // sorted by candidate, name or list position.
	    if (ordem == 0) {
		sql += "ORDER BY C.CONCURSO, LE.OFERTA_DE_CURSO, LE.CHAMADA, C.CANDIDATO";
	    } else if (ordem == 1) {
		sql += "ORDER BY LE.OFERTA_DE_CURSO, LE.CHAMADA, C.NOME_COMPL";
	    } else {
		sql += "ORDER BY LE.OFERTA_DE_CURSO, LE.CHAMADA, LE.ORDEM";
	    }

	    return repositorio.buscarSqlMap(sql, params);
	} else
	    return new ArrayList<DataMap>();
    }

    @Override
    @SuppressWarnings("unchecked")
    @Transactional
    public Ly_concurso obterConcursoDaOfertaDeCurso(Long ofertaDeCurso, String concurso) {

	// With neither an offer nor a contest code, there is nothing to match and null is returned
	// without a query.
	if (Validacoes.ehNullOuVazio(ofertaDeCurso) && Validacoes.ehNullOuVazio(concurso)) {
	    return null;
	}
	
	String sql =
	    " SELECT c.*, " 
	    +" isnull(oc.VALOR_INSCRICAO,c.BOLETO_VALOR) as VALOR " 
	    +" FROM LY_CONCURSO c "														
	    +" LEFT JOIN LY_OFERTA_CURSO oc ON c.CONCURSO = oc.CONCURSO " 
	    +(Validacoes.ehNullOuVazio(ofertaDeCurso) ? " AND 1 = 0 " : "")
	    +" WHERE 1=1 " 															
	    ;
    
	Map<String,Object> params = new HashMap<String,Object>();

	if (!Validacoes.ehNullOuVazio(ofertaDeCurso)) {
	    // With an offer code, this WHERE clause keeps only the contest row that joined that offer.
	    sql = sql + " AND oc.OFERTA_DE_CURSO = :ofertaDeCurso ";
	    params.put("ofertaDeCurso", ofertaDeCurso);
	}
	if (!Validacoes.ehNullOuVazio(concurso)) {
	    sql = sql + " AND c.CONCURSO = :concurso ";
	    params.put("concurso", concurso);
	}

	Ly_concurso dadosConcurso = (Ly_concurso) repositorio.buscarResultadoUnicoSQLDTO(sql, params, Ly_concurso.class);
	// The resolved VALOR overwrites boleto_valor on the DTO, and BigDecimal.ZERO is used when both
	// sources are null. For example, an offer fee of 50.00 replaces a contest fee of 30.00.
	dadosConcurso.setBoleto_valor(dadosConcurso.get("VALOR") != null ? dadosConcurso.getBigDecimal("VALOR") : BigDecimal.ZERO);

	return dadosConcurso;
    }

    @Override
    public boolean validarVagasDisponivel(String concurso, String curso_vest) {
    	// Null vagas and PERC_AJUSTE_VAGAS are turned into 0 in SQL, so the arithmetic below never
    	// sees null columns.
    	String sql =
		"select   isnull(curvest.vagas,0)  as vagas\r\n" + 
	    	" , isnull(curvest.PERC_AJUSTE_VAGAS,0) as PERC_AJUSTE_VAGAS \r\n" + 
		"from ly_curso_vest curvest \r\n" + 
		"WHERE 1=1 \r\n";

        Map<String, Object> parameters=new HashMap();
        sql  += "and curvest.concurso = :concurso \r\n";
    	parameters.put("concurso",concurso);
    	
    	sql  += "and curvest.curso_vest = :curso \r\n";
    	parameters.put("curso",curso_vest);
    	
    	
    	Ly_curso_vest cursoVestibular = (Ly_curso_vest) repositorio.buscarResultadoUnicoSQLDTO(sql, parameters, Ly_curso_vest.class);
        if (!Validacoes.ehNullOuVazio(cursoVestibular)) {
			// A course configured with zero vacancies is reported as an error rather than as a
			// false result.
			if (cursoVestibular.getVagas().longValue() == 0) 
				throw new LyceumException("Não há vagas disponíveis para este curso");			
        }else {
        	Integer vagas=0;
        	return false;
        }
      
        // Counts candidates convoked for this course who are marked matriculado = 'S' and have an
        // active student record (sit_aluno = 'Ativo') from the same contest. Only these count as
        // occupied seats.
        sql = 
	    		"select  \r\n" + 
	    		"  convocado.curso_vest  \r\n" + 
	    		"  ,count(convocado.candidato) vagasOcupadas \r\n" + 
	    		"from \r\n" + 
	    		"  ly_convocados_vest convocado\r\n" + 
	    		"inner join ly_curso_vest curvest\r\n" + 
	    		"  ON curvest.concurso = convocado.concurso \r\n" + 
	    		"  AND curvest.curso_vest = convocado.curso_vest\r\n" + 
	    		"inner join ly_aluno alu\r\n" + 
	    		"  ON alu.concurso = convocado.concurso \r\n" + 
	    		"    AND alu.candidato = convocado.candidato\r\n" + 
	    		"    AND alu.sit_aluno = 'Ativo' \r\n" + 
	    		"WHERE \r\n" + 
	    		"  convocado.concurso = :concurso \r\n" + 
	    		"  AND convocado.matriculado = 'S' \r\n" + 
	    		"    AND curvest.curso_vest= :curso\r\n" + 
	    		"group by \r\n" + 
	    		"  convocado.curso_vest ";
	    
	    parameters=new HashMap();
	    parameters.put("concurso",concurso);
	    parameters.put("curso",curso_vest);
	    
	    int totalOcupadas = 0;
	    // Any failure of the count query is logged and re-raised as a LyceumException that carries
	    // the original message. When no rows are counted, the occupied total stays 0.
	    try {
	    	DataMap vagasOcupadas=repositorio.buscaResultadoUnicoSql(sql, parameters);
	    	
	        if (!Validacoes.ehNullOuVazio(vagasOcupadas)) {
	        	String curso_vest2=vagasOcupadas.getString("curso_vest");
	        	Integer vagasOcupadas2=vagasOcupadas.getInteger("vagasOcupadas");
	        	totalOcupadas = vagasOcupadas2;

	        }else {
	        	Integer vagasOcupadas2=0;
	        }	    	
	    }catch(Exception ex){
	    	ex.printStackTrace();
	    	throw new LyceumException(MensagemLyceum.getReplace("ServicoConvocadosVestDAO.validarOperacao.erro.obter.quantidade.vagas",ex.getMessage()));
	    }

	    // The percentage adjustment is added on top of the base vacancies using integer division.
	    // For example, 40 vacancies at 10% gives 400 / 100 = 4, for 44 seats, and 44 occupied
	    // leaves 0, so the method returns false. 30 at 5% gives 150 / 100 = 1.
	    int vagaPercentual = (Validacoes.isNull(Integer.valueOf(cursoVestibular.getVagas().intValue()),0)
			* cursoVestibular.getPerc_ajuste_vagas().intValue());
        Integer vagasDispon = cursoVestibular.getVagas().intValue() + (vagaPercentual / 100) - totalOcupadas;

        if (vagasDispon<=0)
        	return false;      
	                           
        return true;
    }
    
    @Override
    public void validarChamadaRealizada(String concurso,String curso_vest,Short chamadaOperacao) {

        String sql = 
        		"select \r\n" + 
        		"    max (chamada) chamada from  \r\n" + 
        		"   ly_convocados_vest \r\n"+ 
        		"where \r\n" + 
        		"   concurso = :concurso \r\n" + 
        		"   and curso_vest = :curso_vest \r\n"                    	
                ;
        Map<String, Object> parameters=new HashMap();
        parameters.put("concurso",concurso);
        parameters.put("curso_vest",curso_vest);
        
        DataMap mapChamada=repositorio.buscaResultadoUnicoSql(sql, parameters); 
        // Reads the highest call among regular convocations; SQL MAX over no rows gives null,
        // which is defaulted below.
        Integer chamada=mapChamada.getInteger("chamada");
        
        sql = 
        		"select \r\n" + 
        		"    max (chamada) chamada from  \r\n" + 
        		"   LY_CONVOCADOS_EXTRA_OPCAO \r\n" + 
        		"where \r\n" + 
        		"   concurso = :concurso \r\n" + 
        		"   and curso_vest = :curso_vest \r\n" 
                ;
        
        parameters=new HashMap();
        parameters.put("concurso",concurso);
        parameters.put("curso_vest",curso_vest);
        
        DataMap mapChamada2=repositorio.buscaResultadoUnicoSql(sql, parameters); 
        // The extra-option table is checked as well, because a later call may exist only there.
        Integer chamada2=mapChamada2 == null ? null : mapChamada2.getInteger("chamada");
        
             
        // Missing calls default to 1, and the larger of the two is kept. For example, a regular
        // maximum of 2 and an extra maximum of 3 give 3, so an operation on call 2 throws. With no
        // convocations at all, call 0 throws (0 < 1) and call 1 passes.
        if(chamada==null) chamada=1;
        if(chamada2==null) chamada2=1;        
        if(chamada<chamada2) chamada=chamada2;
        
        if (!Validacoes.ehNullOuVazio(chamada))
        if (chamada!=0)
        if (chamadaOperacao<chamada)
        	throw new LyceumException(MensagemLyceum.getReplace("ServicoConvocadosVestDAO.validarOperacao.chamada.tem.que.ser.maior.igual.a.ultima",chamada));  	   

    }

	@Override
	public Integer obterMaximoEtapaIngresso(String concurso) {

    	Validacoes.validarCampoObrigatorio(concurso, "Concurso");
    	
        String sql = "SELECT ISNULL(COUNT(CONCURSO), 1) as maximo FROM LY_CONCURSO_CONTINUO WHERE CONCURSO = :concurso";

        Map<String, Object> parameters=new HashMap();
        parameters.put("concurso"	,concurso);
        return repositorio.buscaResultadoUnicoSql(sql, parameters).getInteger("maximo");
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Ly_concurso_etapa> listarEtapaConcurso(String concurso, String etapa, Date dtEtapa, Long chave) {
        String sql = " SELECT * FROM LY_CONCURSO_ETAPA WHERE 1 = 1 ";
        DataMap params = new DataMap();
        
        if(!Validacoes.ehNullOuVazio(concurso)) {
        	sql += " AND CONCURSO =:concurso ";
        	params.put("concurso", concurso);
        }
        
        if(!Validacoes.ehNullOuVazio(etapa)) {
        	sql += " AND ETAPA =:etapa ";
        	params.put("etapa", etapa);
        }
        if(!Validacoes.ehNullOuVazio(dtEtapa)) {
        	// The date is compared with equality, so a value that carries a time part matches only
        	// rows stored with the same time.
        	sql += " AND DT_ETAPA =:dtEtapa ";
        	params.put("dtEtapa", dtEtapa);
        }
        if(!Validacoes.ehNullOuVazio(chave)) {
        	sql += " AND CHAVE =:chave ";
        	params.put("chave", chave);
        }
        List<Ly_concurso_etapa> retorno = repositorio.buscarSQLDTO(sql, params,Ly_concurso_etapa.class);
        
		return retorno;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Ly_convocados_extra_opcao> listarConvocadosOpcaoExtra(String concurso, String nomeCandidato) {
		
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
    	
		String sql = "SELECT ca.CANDIDATO, ca.CONCURSO, ca.PESSOA, ca.NOME_COMPL, ex.CHAMADA, ex.CURSO_VEST, cv.DESCRICAO,cv.TURNO, cv.CURRICULO, cv.SERIE "
				+ " FROM LY_CANDIDATO ca" 
				+ " inner join LY_CONCURSO c on c.concurso = ca.concurso" 
				+ " inner join LY_CONVOCADOS_EXTRA_OPCAO ex on ex.CONCURSO = ca.concurso and ex.candidato = ca.candidato" 
				+ " inner join LY_CURSO_VEST cv on ex.concurso = cv.concurso and ex.CURSO_VEST = cv.CURSO_VEST" 
				+ " where ((c.TIPO_CONCURSO IS NOT NULL AND c.TIPO_CONCURSO <> 'Interno Instituição') OR c.TIPO_CONCURSO IS NULL) "
				+ "and isnull(ex.matriculado,'N') = 'N' and ex.concurso = :concurso ";
		
		// The contest is loaded to read its ignora_ordem_chamada flag. When the flag is null or
		// "N" in any letter case, only convocations from the contest's current call
		// (CHAMADA_ATUAL) are listed; any other value lists all calls.
		Ly_concurso lyConcurso = obterConcurso(concurso);
		if (lyConcurso.getIgnora_ordem_chamada() == null || "N".equalsIgnoreCase(lyConcurso.getIgnora_ordem_chamada())) {
			sql += " and ex.CHAMADA = c.CHAMADA_ATUAL "; 
		}

        DataMap params = new DataMap();
        params.put("concurso"	,concurso);
        List<Ly_convocados_extra_opcao> retorno = repositorio.buscarSQLDTO(sql, params,Ly_convocados_extra_opcao.class);
        
		return retorno;
	}
	
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> buscaConcursosPorUnidade(String unidade) {

      StringBuilder sql = new StringBuilder(
          " SELECT CONCURSO AS concurso, DESCRICAO AS descricao " + " FROM VW_CONCURSO " + " WHERE 1=1 ");
      DataMap params = new DataMap();

      if (!Validacoes.ehNullOuVazio(unidade)) {
        sql.append(" AND UNIDADE_RESPONSAVEL = :unidade ");
        params.put("unidade", unidade);
      }

      return repositorio.buscarSqlMap(sql.toString(), params);

    }
	
}
