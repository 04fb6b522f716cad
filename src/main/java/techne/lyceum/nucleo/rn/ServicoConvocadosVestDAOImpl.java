/*
 * Spring service that checks and queries candidate convocations (Ly_convocados_vest) in a contest.
 * Before an insert or update, validarOperacao fills default flags, checks required fields and free
 * vacancies, then reads the contest's CONV_MANUAL_OUTRO_CURSO flag. That flag decides which rule
 * applies: the candidate must hold the course among their options, or must not already be convoked
 * with the same key. A stored procedure then runs with the entity's values, and any error it
 * returns fails the operation. The listing and lookup methods read the same flag to pick their
 * query, and all SQL runs through the inherited getRepositorio() with named parameters.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_apoi_ly_convocados_vest;
import techne.lyceum.nucleo.rn.dao.ServicoConvocadosVestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_convocados_vest;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name "servicoConvocadosVestDAO", so it can be injected by that name.
 */
@Service(value = "servicoConvocadosVestDAO")
public class ServicoConvocadosVestDAOImpl extends ServicoConvocadosVestDAOBase implements ServicoConvocadosVestDAO{

	/**
	 * Used by validarOperacao for the vacancy check and the call check.
	 */
	@Autowired
	ServicoConcurso servicoConcurso;
	
	
    /**
     * Runs only for INSERCAO and ALTERACAO, so other operations pass without any check. The steps
     * run in order, and the first failing check throws LyceumException, so the stored procedure at
     * the end runs only when every earlier query passed.
     */
    @Override
    protected void validarOperacao(Ly_convocados_vest entidadeVelha, Ly_convocados_vest entidadeNova, OperacaoDAO operacao) {
    	if ((operacao == OperacaoDAO.ALTERACAO) || (operacao == OperacaoDAO.INSERCAO)) {
    		String sql;
    		Map<String, Object> parameters;
    		DataMap opcao;
    		DataMap convocado;
    		
    		// Empty Matriculado and Ajuste_vagas become "N" before the procedure receives them, so
    		// it never gets an empty flag.
    		if (Validacoes.ehNullOuVazio(entidadeNova.getMatriculado())) {
    			entidadeNova.setMatriculado("N");
    		}
    		
    		if (Validacoes.ehNullOuVazio(entidadeNova.getAjuste_vagas())) {
    			entidadeNova.setAjuste_vagas("N");
    		}
    		
    		Validacoes.validarCampoObrigatorio(entidadeNova.getConcurso(), "Concurso");
    		Validacoes.validarCampoObrigatorio(entidadeNova.getCandidato(), "Candidato");
    		Validacoes.validarCampoObrigatorio(entidadeNova.getCurso_vest(), "Curso Vestibular");
    		Validacoes.validarCampoObrigatorio(entidadeNova.getOrdem(), "Opção");
    		Validacoes.validarCampoObrigatorio(entidadeNova.getChamada(), "Chamada");
    		
    		// A vacancy is checked on insert, or on update only when curso_vest changed, so
    		// re-saving a row on the same course does not need a free vacancy. On ALTERACAO this
    		// reads entidadeVelha's course, so the old entity must be present here.
    		if((operacao == OperacaoDAO.INSERCAO || !entidadeNova.getCurso_vest().equals(entidadeVelha.getCurso_vest()))
    				&& !servicoConcurso.validarVagasDisponivel(entidadeNova.getConcurso(), entidadeNova.getCurso_vest())){
    			throw new LyceumException(MensagemLyceum.get("ServicoConvocadosVestDAO.validarOperacao.nao.ha.vagas.disponiveis"));
    		}
    		
    		// The CASE turns a null or 'N' flag into 'false' and any other value into 'true', the
    		// text Formatador.stringToBoolean parses in both later branches.
    		sql = " Select \r\n" +
					"  case when CONV_MANUAL_OUTRO_CURSO is null or CONV_MANUAL_OUTRO_CURSO = 'N' then \r\n" +
					"    'false' \r\n" +
					"  else \r\n" +
					"    'true'\r\n" +
					"  end CONV_MANUAL_OUTRO_CURSO \r\n" +
					" From ly_concurso \r\n" +
					" Where concurso = :concurso \r\n";
    		
    		parameters = new HashMap<String,Object>();
    		parameters.put("concurso", entidadeNova.getConcurso());

    		// The one-column result is mapped into Ly_concurso and read back by column name. A
    		// contest with no row leaves concurso empty, which skips both flag-dependent checks.
    		Ly_concurso concurso = (Ly_concurso) getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_concurso.class);
    		
    		/* Se o vestibular informa que uma Convocacao Manual pode ser feita para outro Curso 
    		 * entao nao se faz necessario que o Vestibulando tenha o Curso na sua Oferta do Vestibular.
    		 */
    		if(!Validacoes.ehNullOuVazio(concurso) && !Formatador.stringToBoolean(concurso.get("CONV_MANUAL_OUTRO_CURSO"))){
    			// requer Opções
	    		// validar Opções
        		sql = 
        				"select \r\n" + 
    					"   count(*) opcao \r\n" + 
    					"from \r\n" + 
    					"   LY_OPCOES_VEST \r\n" +
    					" where concurso = :concurso \r\n" + 
    					" and curso_vest= :curso_vest \r\n" + 
    					" and candidato= :candidato \r\n";
        		
        		parameters = new HashMap<String,Object>();
        		parameters.put("concurso", entidadeNova.getConcurso());
        		parameters.put("curso_vest", entidadeNova.getCurso_vest());
        		parameters.put("candidato", entidadeNova.getCandidato());

        		// Counts the candidate's option rows for this contest and course. A count is
        		// needed only when the flag is false.
        		opcao = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
        		
        		// Rejects when the count is zero or no row came back, so the candidate must list
        		// this course among their options.
        		if ((!Validacoes.ehNullOuVazio(opcao) && (opcao.getInteger("opcao") == 0)) || (Validacoes.ehNullOuVazio(opcao)) ) {      		
        			throw new LyceumException(MensagemLyceum.get("ServicoConvocadosVestDAO.validarOperacao.candidato.sem.opcao"));
        		}
    		}
    		
    		// Runs in both flag modes, after the option check, with the new contest, course and
    		// call number.
    		servicoConcurso.validarChamadaRealizada(entidadeNova.getConcurso(), entidadeNova.getCurso_vest(), entidadeNova.getChamada());
    		
    		// validar Convocado
    		sql = 
      				"select \r\n" + 
  					"   count(*) convocado \r\n" + 
  					"from    LY_CONVOCADOS_EXTRA_OPCAO \r\n" + 
  					"where \r\n" + 
  					"   concurso = :concurso \r\n" + 
  					"   and curso_vest= :curso_vest \r\n" + 
  					"   and candidato= :candidato \r\n";
      		
        	parameters = new HashMap<String,Object>();
      		parameters.put("concurso", entidadeNova.getConcurso());
      		parameters.put("curso_vest", entidadeNova.getCurso_vest());
      		parameters.put("candidato", entidadeNova.getCandidato());

      		convocado = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
      		
      		// A candidate already recorded in LY_CONVOCADOS_EXTRA_OPCAO for this contest and
      		// course is rejected, whatever the flag says.
      		if (!Validacoes.ehNullOuVazio(convocado) && (convocado.getInteger("convocado")) > 0) {      		
      			throw new LyceumException(MensagemLyceum.get("ServicoConvocadosVestDAO.validarOperacao.candidato.ja.convocado"));	
      		}
      		
			/* Se o vestibular informa que uma Convocacao Manual pode ser feita para outro Curso 
			 * nao se faz necessario que a Chamada seja a Mesma do Concurso/Curso/Candidato.
			 */
      		if (!Validacoes.ehNullOuVazio(concurso) && Formatador.stringToBoolean(concurso.get("CONV_MANUAL_OUTRO_CURSO"))){
	    		// Convocado DEVE estar em outro Concurso/Curso/Candidato/Chamada
        		sql = " Select \r\n" + 
      				  "   1 \r\n" +
      				  " From ly_convocados_vest \r\n" +
      				  " Where \r\n" +
      				  "   concurso = :concurso \r\n" +
      				  "   and Curso_vest = :curso_vest \r\n" +
      				  "   and Candidato = :candidato \r\n" +
      				  "   and Chamada = :chamada \r\n";
        		
        		// Only when the flag is true, this checks that the same contest, course, candidate
        		// and call are not already convoked. On an update, the row being edited is
        		// excluded by its old key, so it does not match itself. Example: old (C1, CV1,
        		// 123, 1) saved with only Matriculado changed gives the same new key, the NOT
        		// clause removes it, no row returns, and the check passes.
        		parameters = new HashMap<String,Object>();
        		parameters.put("concurso", entidadeNova.getConcurso());
        		parameters.put("curso_vest", entidadeNova.getCurso_vest());
        		parameters.put("candidato", entidadeNova.getCandidato());
        		parameters.put("chamada", entidadeNova.getChamada());
        		if (operacao == OperacaoDAO.ALTERACAO && entidadeVelha != null) {
        			sql += "   and not (concurso = :concursoVelho and Curso_vest = :curso_vestVelho and Candidato = :candidatoVelho and Chamada = :chamadaVelha) \r\n";
        			parameters.put("concursoVelho", entidadeVelha.getConcurso());
        			parameters.put("curso_vestVelho", entidadeVelha.getCurso_vest());
        			parameters.put("candidatoVelho", entidadeVelha.getCandidato());
        			parameters.put("chamadaVelha", entidadeVelha.getChamada());
        		}

        		DataMap possui = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
        			
        		// Any row at all means a duplicate, because the query selects only a constant.
        		if (!Validacoes.ehNullOuVazio(possui)) {
        			throw new LyceumException(MensagemLyceum.get("ServicoConvocadosVestDAO.validarOperacao.candidato.ja.convocado.concurso.curso.chamado"));
        		} 
      		}
      		
      		
      		// Call, order and series are passed to the procedure as BigDecimal through
      		// shortValue(). Order and series become null when empty; the call is required above,
      		// so it is never empty here.
      		A_apoi_ly_convocados_vest.Params parametros = new A_apoi_ly_convocados_vest.Params();
      		parametros.setConcurso(entidadeNova.getConcurso());
      		parametros.setCurso_vest(entidadeNova.getCurso_vest());
      		parametros.setCandidato(entidadeNova.getCandidato());
      		parametros.setChamada(new BigDecimal(entidadeNova.getChamada().shortValue()));
      		parametros.setMatriculado(entidadeNova.getMatriculado());
      		parametros.setOrdem(Validacoes.ehNullOuVazio(entidadeNova.getOrdem()) ? null : new BigDecimal(entidadeNova.getOrdem().shortValue()));
      		parametros.setAjuste_vagas(entidadeNova.getAjuste_vagas());
      		parametros.setCurriculo(entidadeNova.getCurriculo());
      		parametros.setSerie(Validacoes.ehNullOuVazio(entidadeNova.getSerie()) ? null : new BigDecimal(entidadeNova.getSerie().shortValue()));

      		// Runs through the same repository as the checks above. The procedure reports failure
      		// through the erro output rather than by throwing.
      		A_apoi_ly_convocados_vest.execute(getRepositorio(), parametros);

      		String erro = parametros.getErro();
      		// Any non-empty erro throws the duplicate-convocation message, whatever text the
      		// procedure returned.
      		if (!Validacoes.ehNullOuVazio(erro)) {
      			throw new LyceumException(MensagemLyceum.get("ServicoConvocadosVestDAO.validarOperacao.candidato.ja.convocado.concurso.curso.chamado"));
      		}
    	}
    }
    
    
    /**
	 * Lista os Convocados no Vestibular.
	 * @param concurso
	 * @param curso
	 * @param candidato
	 * @return
	 */
	@Override
	public List<Ly_convocados_vest> listarConvocadosVestibular(String concurso, String curso, String candidato) {
		// Only the contest is required; an empty course or candidate simply drops that filter.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");

		Map<String, Object> parameters;
		StringBuilder sb = new StringBuilder();

		sb.append("Select \r\n" +
				  "  case when CONV_MANUAL_OUTRO_CURSO is null or CONV_MANUAL_OUTRO_CURSO = 'N' then \r\n" +
				  "    'false' \r\n" +
				  "  else \r\n" +
				  "    'true'\r\n" +
				  "  end CONV_MANUAL_OUTRO_CURSO \r\n" +
				  "From \r\n" +
				  "  ly_concurso \r\n" +
				  "Where \r\n" +
				  "  concurso = :concurso");

		parameters = new HashMap<String, Object>();
		parameters.put("concurso", concurso);
		// Reads the contest flag that decides below whether convocations must match an option row.
		DataMap convocacaoManualOutroCurso = getRepositorio().buscaResultadoUnicoSql(sb.toString(), parameters);

		// When the flag is true, LY_OPCOES_VEST is not joined, so convocations to courses outside
		// the candidate's options are listed too, ordered by ORDEM.
		if (Formatador.stringToBoolean(convocacaoManualOutroCurso.get("CONV_MANUAL_OUTRO_CURSO"))) {
			sb = new StringBuilder();

			sb.append("SELECT \r\n" +
					  "  LY_CONVOCADOS_VEST.*\r\n" +
					  "  ,LY_CURSO_VEST.DESCRICAO\r\n" +
					  "  ,C.concurso\r\n" +
					  "  ,C.NOME_COMPL\r\n" +
					  "  ,C.classificacao\r\n" +
					  "  ,Case IsNull(LY_CONVOCADOS_VEST.Serie, 0) \r\n" +
					  "    WHEN 0 THEN '' \r\n" +
					  "    Else LY_SERIE.Descricao \r\n" + 
					  "  END DESCRICAO_SERIE \r\n" +
					  "    ,ly_curso_vest.curso\r\n" +
					  "  ,ly_curso_vest.turno   \r\n" +
					  "From \r\n" +
					  "  LY_CONVOCADOS_VEST \r\n" +
					  "inner join LY_CANDIDATO C \r\n" +
					  "  ON LY_CONVOCADOS_VEST.candidato = C.candidato \r\n" +
					  "  and LY_CONVOCADOS_VEST.concurso = C.concurso \r\n" + 
					  "inner join ly_curso_vest \r\n" +
					  "  ON LY_CONVOCADOS_VEST.CURSO_VEST = ly_curso_vest.CURSO_VEST \r\n" +
					  "  and LY_CONVOCADOS_VEST.CONCURSO = ly_curso_vest.CONCURSO \r\n" +
					  "left join LY_SERIE \r\n" +
					  "  ON ly_curso_vest.curso = LY_SERIE.curso \r\n" +
					  "  and ly_curso_vest.turno = LY_SERIE.turno \r\n" +
					  "  and ly_curso_vest.curriculo = LY_SERIE.curriculo \r\n" +
					  "  and ly_curso_vest.serie = LY_SERIE.serie\r\n" +
					  "where 1=1");
			// The base SQL ends in "where 1=1" with no line break, so each appended filter starts
			// with spaces and "and" to keep tokens apart.
			parameters = new HashMap<String, Object>();

			sb.append("  and LY_CONVOCADOS_VEST.CONCURSO = :concurso \r\n");
			parameters.put("concurso", concurso);

			if (!Validacoes.ehNullOuVazio(curso)) {
				sb.append("  and LY_CONVOCADOS_VEST.curso_vest = :curso \r\n");
				parameters.put("curso", curso);
			}

			if (!Validacoes.ehNullOuVazio(candidato)) {
				sb.append("  and LY_CONVOCADOS_VEST.candidato = :candidato \r\n");
				parameters.put("candidato", candidato);
			}
			
			sb.append("ORDER BY \r\n"+
					  "  LY_CONVOCADOS_VEST.ORDEM");
		}
		else {
			// When the flag is false, an inner join on LY_OPCOES_VEST by contest, candidate,
			// course and order keeps only convocations that match one of the candidate's options.
			// This branch adds no ORDER BY.
			sb = new StringBuilder();

			sb.append("SELECT   \r\n" +
					  "  LY_CONVOCADOS_VEST.*\r\n" +
					  "  ,LY_CURSO_VEST.DESCRICAO\r\n" +
					  "  ,C.concurso\r\n" +
					  "  ,C.NOME_COMPL\r\n" +
					  "  ,C.classificacao\r\n" +
					  "  ,Case IsNull(LY_CONVOCADOS_VEST.Serie, 0)  \r\n" +
					  "    WHEN 0 THEN ''  \r\n" +
					  "    Else LY_SERIE.Descricao  \r\n" +
					  "  END DESCRICAO_SERIE\r\n" +
					  "  ,ly_curso_vest.curso\r\n" + 
					  "  ,ly_curso_vest.turno     \r\n" +
					  "From \r\n" +
					  "  LY_CONVOCADOS_VEST \r\n" +
					  "inner join LY_CANDIDATO C  \r\n" +
					  "  ON LY_CONVOCADOS_VEST.candidato = C.candidato \r\n" +
					  "  and LY_CONVOCADOS_VEST.concurso = C.concurso  \r\n" +
					  "inner join LY_OPCOES_VEST O  \r\n" +
					  "  ON LY_convocados_Vest.CONCURSO = O.concurso \r\n" +
					  "  and LY_convocados_vest.Candidato = O.candidato \r\n" +
					  "  and LY_Convocados_vest.Curso_vest = O.curso_vest \r\n" +
					  "  and LY_Convocados_vest.ordem = O.ordem  \r\n" +
					  "inner join ly_curso_vest  \r\n" +
					  "  ON LY_CONVOCADOS_VEST.CURSO_VEST = ly_curso_vest.CURSO_VEST \r\n" +
					  "  and LY_CONVOCADOS_VEST.CONCURSO = ly_curso_vest.CONCURSO  \r\n" +
					  "left join LY_SERIE  \r\n" +
					  "  ON ly_curso_vest.curso = LY_SERIE.curso \r\n" +
					  "  and ly_curso_vest.turno = LY_SERIE.turno \r\n" +
					  "  and ly_curso_vest.curriculo = LY_SERIE.curriculo \r\n" +
					  "  and ly_curso_vest.serie = LY_SERIE.serie\r\n" +
					  "where 1=1");
			
			parameters = new HashMap<String, Object>();

			sb.append("  and LY_CONVOCADOS_VEST.CONCURSO = :concurso \r\n");
			parameters.put("concurso", concurso);

			if (!Validacoes.ehNullOuVazio(curso)) {
				sb.append("  and LY_CONVOCADOS_VEST.curso_vest = :curso \r\n");
				parameters.put("curso", curso);
			}

			if (!Validacoes.ehNullOuVazio(candidato)) {
				sb.append("  and LY_CONVOCADOS_VEST.candidato = :candidato \r\n");
				parameters.put("candidato", candidato);
			}
		}
		// Rows from either query are mapped into Ly_convocados_vest, including the joined columns
		// such as DESCRICAO and NOME_COMPL.
		return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_convocados_vest.class);
	}
	
	/**
	 * Lista as Convocacoes do Candidato, incluindo as Convocacoes extra opcao.
	 * @param concurso
	 * @param candidato
	 * @return
	 */
	@Override
	public List<DataMap> listarConvocadosVestibularComExtra(String concurso, String candidato) {
		// Only the candidate is required; an empty contest returns the candidate's convocations
		// across all contests.
		Validacoes.validarCampoObrigatorio(candidato, "Candidato");
				

		String sql;
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("candidato", candidato);

		// The first half tags regular convocations 'S' and the second half tags extra-option ones
		// 'N'. Because OPCAO differs, UNION keeps both rows when the same course appears in both
		// tables.
		sql = "SELECT \r\n" +
			  "   LY_CONVOCADOS_VEST.CHAMADA\r\n" + 
			  "  ,LY_CONVOCADOS_VEST.CURSO_VEST\r\n" +
			  "  ,LY_CURSO_VEST.DESCRICAO\r\n" +
			  "  ,LY_CONVOCADOS_VEST.CONCURSO\r\n" +
			  "  ,LY_CONVOCADOS_VEST.CANDIDATO\r\n" +
			  "  ,'S' AS OPCAO FROM \r\n" +
			  "  LY_CONVOCADOS_VEST\r\n" +
			  "INNER JOIN LY_CURSO_VEST \r\n" +
			  "  ON LY_CONVOCADOS_VEST.CURSO_VEST = LY_CURSO_VEST.CURSO_VEST \r\n" +
			  "  AND LY_CONVOCADOS_VEST.CONCURSO = LY_CURSO_VEST.CONCURSO \r\n" +
			  "WHERE \r\n" +
			  "  LY_CONVOCADOS_VEST.CANDIDATO = :candidato\r\n";

		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += "    AND LY_CONVOCADOS_VEST.CONCURSO = :concurso\r\n";
		}
			

		sql += "UNION \r\n" + 
			   "SELECT \r\n" + 
			   "   LY_CONVOCADOS_EXTRA_OPCAO.CHAMADA\r\n" +
			   "  ,LY_CONVOCADOS_EXTRA_OPCAO.CURSO_VEST\r\n" +
			   "  ,LY_CURSO_VEST.DESCRICAO\r\n" +
			   "  ,LY_CONVOCADOS_EXTRA_OPCAO.CONCURSO\r\n" +
			   "  ,LY_CONVOCADOS_EXTRA_OPCAO.CANDIDATO\r\n" +
			   "  ,'N' AS OPCAO \r\n" +
			   "FROM \r\n" +
			   "  LY_CONVOCADOS_EXTRA_OPCAO\r\n" + 
			   "INNER JOIN LY_CURSO_VEST\r\n" +
			   "  ON LY_CONVOCADOS_EXTRA_OPCAO.CURSO_VEST = LY_CURSO_VEST.CURSO_VEST \r\n" +
			   "  AND LY_CONVOCADOS_EXTRA_OPCAO.CONCURSO = LY_CURSO_VEST.CONCURSO \r\n" +
			   "WHERE \r\n" +
			   "  LY_CONVOCADOS_EXTRA_OPCAO.CANDIDATO = :candidato\r\n";
		
		// The contest filter is added to both halves, but :concurso is put into the map only once,
		// and one named parameter serves both occurrences.
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql += "    AND LY_CONVOCADOS_EXTRA_OPCAO.CONCURSO = :concurso\r\n";
			parameters.put("concurso", concurso);

		}

		return getRepositorio().buscarSqlMap(sql, parameters);
	}
	
	/**
	 * Neste metodo obtemos a Oferta de Curso utilizada na Convocacao de Determinado Candidato.
	 * 
	 * @param concurso
	 * @param candidato
	 * @return
	 */
	@Override
	public Long obterOfertaDeCursoDaConvocacao(String concurso, String candidato){

		// Both contest and candidate are required, because both filter every query below.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		Validacoes.validarCampoObrigatorio(candidato, "Candidato");
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("Select \r\n" +
				  "  case when CONV_MANUAL_OUTRO_CURSO is null or CONV_MANUAL_OUTRO_CURSO = 'N' then \r\n" +
				  "    'false' \r\n" +
				  "  else \r\n" +
				  "    'true'\r\n" +
				  "  end CONV_MANUAL_OUTRO_CURSO \r\n" +
				  "From \r\n" +
				  "  ly_concurso \r\n" +
				  "Where \r\n" +
				  "  concurso = :concurso");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("concurso", concurso);
		DataMap convocacaoManualOutroCurso = getRepositorio().buscaResultadoUnicoSql(sb.toString(), params);
		
		// Picks which column decides the candidate's latest convocation.
		Boolean convocacaoManualOutroCursoV = Formatador.stringToBoolean(convocacaoManualOutroCurso.get("CONV_MANUAL_OUTRO_CURSO"));

		String sql = " SELECT LY_CONVOCADOS_VEST.ORDEM AS ordem," + 
					 "      LY_CURSO_VEST.CURSO," + 
					 "      ly_CURSO.NOME," + 
					 "      LY_CURSO_VEST.TURNO," + 
					 "      LY_CURSO_VEST.CURRICULO," + 
					 "      ly_CURSO.FACULDADE," + 
					 "      LY_CURSO_VEST.UNIDADE_FISICA," + 
					 "      LY_CURSO_VEST.TURMA_PREF " + 
					 " FROM " + 
					 " LY_CURSO_VEST, ly_CURSO, LY_CONVOCADOS_VEST " + 
					 " WHERE LY_CONVOCADOS_VEST.CONCURSO = LY_CURSO_VEST.CONCURSO AND " +
					 "      LY_CONVOCADOS_VEST.CURSO_VEST = LY_CURSO_VEST.CURSO_VEST AND " +
					 "      LY_CURSO_VEST.CURSO = ly_CURSO.CURSO AND " +
					 "      LY_CONVOCADOS_VEST.CANDIDATO = :candidato AND " +
					 "      LY_CONVOCADOS_VEST.CONCURSO = :concurso ";

		// With the flag true, the row with the highest CHAMADA is chosen; otherwise the row with
		// the highest ORDEM. Example: convocations (chamada 1, ordem 2) and (chamada 2, ordem 1)
		// give ordem 1 when the flag is true and ordem 2 when it is false.
		if(convocacaoManualOutroCursoV){
			sql+= " AND LY_CONVOCADOS_VEST.CHAMADA = ( " + 
			 " Select max(CHAMADA) " +                                                     
			 "                        From ly_convocados_vest " + 
			 "                        Where candidato = :candidato AND " + 
			 "                              CONCURSO = :concurso " + 
			 " ) " ;                                                                                     
		}
		else{
		   sql+= " AND LY_CONVOCADOS_VEST.ORDEM = ( " + 
			 " Select max(ORDEM) " +                                                     
			 "                        From ly_convocados_vest " + 
			 "                        Where candidato = :candidato AND " + 
			 "                              CONCURSO = :concurso " + 
			 " ) " ;                                                                                     
		}
	
		// Sorts by the deciding column first, with the other column breaking ties, when several
		// rows share the chosen maximum.
		if(convocacaoManualOutroCursoV)
			sql+= " ORDER BY LY_CONVOCADOS_VEST.CHAMADA DESC, LY_CONVOCADOS_VEST.ORDEM ";
		else
			sql+= " ORDER BY LY_CONVOCADOS_VEST.ORDEM DESC, LY_CONVOCADOS_VEST.CHAMADA ";			
			

		Map<String, Object> params2 = new HashMap<String, Object>();
		params2.put("concurso", concurso);
		params2.put("candidato", candidato);

		DataMap resultadoOrdemMap = getRepositorio().buscaResultadoUnicoSql(sql, params2);

		// No convocation row gives a null order, and the method then returns null.
		Short ordem =  resultadoOrdemMap == null ? null : resultadoOrdemMap.getShort("ordem");


		if(!Validacoes.ehNullOuVazio(ordem)){
			// The chosen order is looked up in LY_OPCOES_PROC_SELETIVO for the same contest and
			// candidate, and OFERTA_DE_CURSO is returned as a Long, or null when no row matches.
			String sql2 = "SELECT OFERTA_DE_CURSO as oferta_de_curso FROM LY_OPCOES_PROC_SELETIVO " + 
					      "WHERE CONCURSO = :codConcurso AND CANDIDATO = :codCandidato " +
					      "                              AND ORDEM = :ordem ";
			Map<String, Object> params3 = new HashMap<String, Object>();
			params3.put("codConcurso", concurso); 
			params3.put("codCandidato", candidato);       
			params3.put("ordem", ordem); 
			
			DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql2, params3);
			return resultadoMap == null ? null : resultadoMap.getLong("oferta_de_curso");
		}

		return null;
	}

	/**
	 * Obtem a Convocacao do Candidato no Concurso, Curso e Chamada informados.
	 * @param concurso
	 * @param curso
	 * @param candidato
	 * @param chamada
	 */
	@Override
	public Ly_convocados_vest obterConvocadoVest(String concurso, String curso, String candidato, String chamada){
		// Only the contest is checked; course, candidate and call are bound as given, with the
		// call passed as a String.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		
		String sql = " select * from Ly_convocados_vest where CONCURSO = :concurso and curso_vest = :curso and candidato = :candidato and chamada = :chamada ";
	    Map<String, Object> parameters = new HashMap<String,Object>();
	    parameters.put("concurso", concurso);
	    parameters.put("curso", curso);
	    parameters.put("candidato", candidato);
	    parameters.put("chamada", chamada);
	    return getRepositorio().buscarResultadoUnicoSQLDTO(sql, parameters, Ly_convocados_vest.class); 
	}
	
	
	/**
	 * Lista os candidatos confirmados e nao desclassificados de concursos ativos,
	 * com suas opcoes de curso.
	 * 
	 * @param concurso
	 * @param candidato
	 * @param nomeCandidato
	 * @param codCursoOuNomeCurso
	 * @param qa
	 * @return
	 */
	@Override
	public List<DataMap> listarCandidatosPorConcurso(String concurso, String candidato, String nomeCandidato, String codCursoOuNomeCurso, QueryAttributes qa) {

		// One row per candidate option. Only candidates who are not disqualified (DESCLASSIFICADO
		// 'N' or null), are 'Confirmado', and belong to a contest with STATUS 'Ativo' are listed.
		String sql = " SELECT CA.CONCURSO, CA.CANDIDATO, CA.NOME_COMPL, O.CURSO_VEST, CV.DESCRICAO, O.ORDEM, CA.SIT_CANDIDATO_VEST, CA.CLASSIFICACAO, CV.CURSO, CV.TURNO, CV.CURRICULO, CA.CLASSIFICACAO \n" +
		             " FROM LY_CANDIDATO CA \n" +
		             " INNER JOIN LY_OPCOES_VEST O ON O.CANDIDATO = CA.CANDIDATO AND O.CONCURSO = CA.CONCURSO \n" + 
		             " INNER JOIN LY_CURSO_VEST CV ON CV.CURSO_VEST = O.CURSO_VEST AND CV.CONCURSO = O.CONCURSO \n" + 
		             " INNER JOIN LY_CONCURSO C ON C.CONCURSO = CA.CONCURSO \n" + 
		             " WHERE (CA.DESCLASSIFICADO = 'N' OR  CA.DESCLASSIFICADO IS NULL ) \n" + 
		             " AND C.STATUS = 'Ativo' \n" + 
		             " AND CA.SIT_CANDIDATO_VEST = 'Confirmado' \n";
		
		Map <String, Object> params =  new HashMap<String, Object>();
		if(!Validacoes.ehNullOuVazio(concurso)){
			sql += " AND CA.CONCURSO = :concurso";
			params.put("concurso", concurso);
		}
		if(!Validacoes.ehNullOuVazio(candidato)){
			// Candidate code and name match on substrings through %…%, so "12" also finds "0123".
			sql += " AND CA.candidato like :candidato";
			params.put("candidato", "%" + candidato + "%");
		}
		if(!Validacoes.ehNullOuVazio(nomeCandidato)){
			sql += " AND CA.NOME_COMPL like :nomeCandidato ";
			params.put("nomeCandidato", "%" + nomeCandidato + "%");
		}
		if(!Validacoes.ehNullOuVazio(codCursoOuNomeCurso)){
			// One parameter is compared against both the course code and the course description,
			// so either one matches.
			sql += " AND (O.CURSO_VEST like :codCursoOuNomeCurso or CV.DESCRICAO like :codCursoOuNomeCurso ) ";
			params.put("codCursoOuNomeCurso", "%" + codCursoOuNomeCurso + "%");
		}
				
		
		// qa is handed to the repository along with the SQL and its filters.
		return getRepositorio().buscarSqlMap(sql, params, qa);
		
	}
}
