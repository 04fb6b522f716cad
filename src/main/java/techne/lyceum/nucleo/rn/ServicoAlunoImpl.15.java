package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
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
import techne.lyceum.data.storedprocedures.A_mensagem_financeira;
import techne.lyceum.data.storedprocedures.A_situacao_academica;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno{
	
	private Repositorio repositorio;
	private ServicoOpcoes servicoOpcoes;
	private ServicoVestibular servicoVestibular;
	private ServicoAlunoDocumentoIngressoEntregue servicoAlunoDocumentoIngressoEntregue;
	private ServicoHistorico servicoHistorico;
	
	@Autowired
	private ServicoFlAlunoDAO servicoFlAlunoDAO;
	
	
	/**
	 * Returns {credits, hours} in that order from the student's curriculum. Both stay zero when
	 * the student has no matching curriculum row.
	 */
	private BigDecimal[] somaCreditosEHorasGrade(String codAluno) {
		final String sSQL = " SELECT isnull(c.aulas_previstas,0) as total_aulas, " +
				" isnull(c.creditos,0) as total_creditos " +
				" from ly_curriculo c" +
				" inner join ly_aluno a on a.curso = c.curso" +
				" and a.turno = c.turno and a.curriculo = c.curriculo" +
				" where a.aluno = " + " :codAluno ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		BigDecimal somaCreditosGrade = BigDecimal.ZERO;
		BigDecimal somaHorasGrade = BigDecimal.ZERO;		
		DataMap creditos = repositorio.buscaResultadoUnicoSql(sSQL, params);
		
		// ISNULL in the query turns missing values into 0, so a returned row always adds numbers.
		// Only an absent row leaves the zeros.
		if(creditos != null && creditos.size() > 0){
			somaCreditosGrade = somaCreditosGrade.add(creditos.getBigDecimal("total_creditos"));
			somaHorasGrade = somaHorasGrade.add(creditos.getBigDecimal("total_aulas"));
		}		
		
		BigDecimal[] retorno = {somaCreditosGrade,somaHorasGrade};
		return retorno;
	}
	
	@Transactional
	@Override
	public DataMap verificaAlunoEncerrado(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// Only closures that were never reopened count. The newest closure date is ordered first.
		String consulta = " SELECT MOTIVO, DT_ENCERRAMENTO FROM ly_h_cursos_concl " +
						  " WHERE DT_REABERTURA IS NULL AND ALUNO = :codAluno " +
						  " ORDER BY DT_ENCERRAMENTO DESC ";
				
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		return repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	@Transactional
	@Override
	public DataMap verificaAlunoTrancado(String codAluno) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// Only lock records whose period covers the current database date are considered. The most
		// recent one comes first.
		String consulta = " SELECT dt_tranc from vw_tranc_aluno" +
						  " WHERE  ALUNO = :codAluno " +
						  " and dt_inicio_per <= getdate() and dt_fim_per >= getdate() order by dt_tranc desc ";
		
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		return repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	@Transactional
	@Override
	public boolean verificaAlunoIntercambio(String codAluno) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		String consulta = "SELECT ALUNO FROM LY_INTERCAMBIO I, LY_PERIODO_LETIVO PL " +
						  " WHERE I.ANO = PL.ANO AND I.PERIODO = PL.PERIODO AND " +
						  " ALUNO = :codAluno " +
						  " and I.DATA <= getdate() AND I.DATA_FINAL >= getdate() ";

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		// Any row means an exchange is active today. No row returns false.
		if (repositorio.buscaResultadoUnicoSql(consulta, params) != null){
			return true;
		}else{
			return false;
		}
			
	}
	
	@Transactional
	@Override
	public DataMap verificaMatriculaInstitucional(String codAluno) {

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		String consulta = " SELECT mi.aluno, mi.dt_matr_inst " +
				" from ly_matrinstitucional mi" +
				" inner join ly_periodo_letivo pl " +
				" on mi.ano_matr_inst = pl.ano " +
				" and mi.sem_matr_inst = pl.periodo " +
				" WHERE  pl.dt_inicio <= getdate() and pl.dt_fim >= getdate() " +
				" and mi.ALUNO = :codAluno ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		return repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	@Transactional
	@Override
	public String verificaSituacaoAcademica(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		// p_msg_aca is an in/out parameter. It starts empty and is read back from paramsEP after
		// execute, so the local string only holds the result after the call.
		A_situacao_academica.Params paramsEP = new A_situacao_academica.Params();		
		String p_msg_aca = "";	
		paramsEP.setP_aluno(codAluno);
		paramsEP.setP_msg_aca(p_msg_aca);
		
		A_situacao_academica.execute(repositorio, paramsEP);
		
		p_msg_aca = paramsEP.getP_msg_aca();
		
		return p_msg_aca;
	}
	
	
	@Transactional
	@Override
	public String verificaSituacaoFinanceira(String codAluno, String resp, String ano,
			 String periodo, Date dataInicio, Date dataFim) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		A_mensagem_financeira.Params paramsEP = new A_mensagem_financeira.Params();		
		String p_msg_finan = "";	
		paramsEP.setP_aluno(codAluno);
		paramsEP.setP_resp(resp);
		// A blank ano or periodo is sent to the procedure as null. Text that is not numeric makes
		// new BigDecimal throw NumberFormatException before the procedure runs.
		paramsEP.setP_ano(!Validacoes.ehNullOuVazio(ano) ? new BigDecimal(ano) : null);
		paramsEP.setP_periodo(!Validacoes.ehNullOuVazio(periodo) ? new BigDecimal(periodo) : null);
		paramsEP.setP_data_inicial(dataInicio);
		paramsEP.setP_data_final(dataFim);
		paramsEP.setP_msg_finan(p_msg_finan);
		
		
		A_mensagem_financeira.execute(repositorio, paramsEP);
		
		p_msg_finan = paramsEP.getP_msg_finan();
		
		String sql = "SELECT A.COBRANCA FROM LY_ALUNOS_SPC A, LY_COBRANCA C " +
				 	 "WHERE A.COBRANCA = C.COBRANCA AND C.ALUNO = :codAluno " +
				 	 " AND A.DT_RETIRADA IS NULL";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		// The SPC note follows whatever the procedure returned, joined by ". ". For example, "X"
		// becomes "X. O aluno tem cobrança no SPC.". An empty or null message is replaced by the
		// note alone.
		if(repositorio.existeRegistroSql(sql,params)){
			if (!Validacoes.ehNullOuVazio(p_msg_finan)) {
				p_msg_finan += ". O aluno tem cobrança no SPC.";
			} else {
				p_msg_finan = "O aluno tem cobrança no SPC.";
			}
		}

		return p_msg_finan;
	}
	
	@Transactional
	private String buscaSitMatgradeAluno(String codAluno, String turma){
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(turma,"Código da Turma");		
		// The latest changed enrolment for this class comes first, so its SIT_MATGRADE is the
		// value returned.
		String consulta = " SELECT SIT_MATGRADE " +
				" FROM LY_GRADE_SERIE G, LY_MATGRADE M " +
				" Where G.GRADE_ID = M.GRADE_ID " +
				" AND M.ALUNO = :codAluno " +
				" AND GRADE = :turma" +
				" order by dt_ultalt desc";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("turma", turma);
		
		return (String)repositorio.buscaPrimeiroCampoSql(consulta, params);
	}
	
	@Transactional
	@Override
	public DataMap buscaNumChamadaCarteira(String codAluno, Short ano, Byte semestre){
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano,"Ano");		
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		// This selects the given period or any later one. With ano A and semestre 2, rows from A
		// with semestre 2 or higher match, and every row from a later year matches.
		String consulta = " SELECT NUM_CHAMADA, NUM_CARTEIRA FROM LY_MATGRADE M,LY_GRADE_SERIE G " +
				" WHERE M.ALUNO = :codAluno " +
				" AND M.GRADE_ID = G.GRADE_ID " +
				" AND (ANO > :ano OR (ANO = :ano " +
				" AND SEMESTRE >= :semestre))";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("semestre", semestre);
		DataMap result = repositorio.buscaResultadoUnicoSql(consulta, params);
		// With no LY_MATGRADE match, it retries LY_PREMATGRADE with the same period bound. That
		// table names the term column PERIODO instead of SEMESTRE.
		if (result == null || result.size() == 0){
			consulta = "SELECT NUM_CHAMADA, NUM_CARTEIRA FROM LY_PREMATGRADE " +
					"WHERE ALUNO = :codAluno " +
					"AND (ANO > :ano OR " +
					"(ANO = :ano AND PERIODO >= :semestre))";
			DataMap params2 = new DataMap();
			params2.put("codAluno", codAluno);
			params2.put("ano", ano);
			params2.put("semestre", semestre);
			return repositorio.buscaResultadoUnicoSql(consulta, params2);
		}else{
			return result;
		}
	}
	
	
	@Override
	public List<DataMap> listarResumoFinanceiro(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// Totals are grouped per financial responsible. ISNULL makes entries without a value count
		// as zero in the sum.
		String consulta = " SELECT C.RESP AS RESP, SUM(ISNULL(V.VALOR,0)) as VALOR, RF.TITULAR AS TITULAR  " +
				" FROM VW_LANCAMENTOS_PAGAMENTOS V" +
				" inner join LY_COBRANCA C " +
				" on V.COBRANCA = C.COBRANCA" +
				" inner join LY_RESP_FINAN RF on C.RESP = RF.RESP " +
				" where C.ALUNO = :codAluno " +
				" GROUP BY C.RESP , RF.TITULAR ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		return repositorio.buscarSqlMap(consulta, params);
	}
	
	@Override
	public DataMap obterCursoFaculdadeAluno(Long codPessoa){
		
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da pessoa");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPessoa", codPessoa);
		
		StringBuilder consulta = new StringBuilder(
				" SELECT  C.CURSO as curso, C.FACULDADE as faculdade " +
				" FROM    LY_ALUNO A, LY_CURSO C, ly_pessoa p " +
				" Where   a.curso = c.curso and  a.pessoa = p.pessoa " +
				" and   a.pessoa = :codPessoa ");
	
		return repositorio.buscaResultadoUnicoSql(consulta.toString(),params);
		
	}
	
	@Override
	public List<DataMap> obterCursoAluno(FiltroResumoFinanceiroTD filtro){
		List<DataMap> result = null;
		
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		// DISTINCT is needed because the responsible-side joins can repeat a student once per
		// linked period.
		StringBuilder aSQL = new StringBuilder("SELECT DISTINCT A.ALUNO, A.NOME_COMPL AS ALUNO_NOME_COMPL, A.CURSO, A.UNIDADE_FISICA, C.NOME AS CURSO_NOME, A.TURNO, A.CURRICULO, A.SERIE, A.SIT_ALUNO, C.FACULDADE, C.COBRAN_DISC, A.ANO_INGRESSO, A.SEM_INGRESSO, PEIngresso.DESCRICAO as descricaoPeriodo, A.GRUPO, A.TURMA_PREF, U.NOME_COMP AS UNIDFIS_NOME FROM LY_ALUNO A " +
									   " INNER JOIN LY_CURSO C ON A.CURSO = C.CURSO " +
									   " LEFT JOIN LY_UNIDADE_FISICA U ON A.UNIDADE_FISICA = U.UNIDADE_FIS " +
									   "INNER JOIN VW_PERIODO_LETIVO PEIngresso ON A.ANO_INGRESSO = PEIngresso.ANO AND A.SEM_INGRESSO = PEIngresso.PERIODO ");
		
		
		// Without a student, the search goes through the financial responsible. Year, period and
		// date filters only apply on this branch.
		if (!filtro.alunoEstaDefinido()){
			aSQL.append(" INNER JOIN VW_ALUNO_RESP_FINAN AR ON A.ALUNO = AR.ALUNO " +
					    " INNER JOIN VW_PERIODO_LETIVO PE ON AR.ANO = PE.ANO AND AR.PERIODO = PE.PERIODO ");
			
			aSQL.append(" WHERE AR.RESP = :codResponsavel");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			
			if (filtro.anoEstaDefinido()){
				aSQL.append(" AND PE.ANO = :ano");
				params.put("ano", filtro.getAno());
			}
			
			if (filtro.periodoEstaDefinido()){
				aSQL.append(" AND PE.PERIODO = :periodo");
				params.put("periodo", filtro.getPeriodo());
			}
			
			// This keeps periods that overlap the range: starting on or before dataFim and ending
			// on or after dataInicio.
			if (filtro.datasEstaoDefinidas()){
				aSQL.append(" AND PE.DT_INICIO <= :dataFim");
				aSQL.append(" AND PE.DT_FIM >= :dataInicio");
				params.put("dataInicio", filtro.getDataInicio());
				params.put("dataFim", filtro.getDataFim());
			}
		}else{
			// With a student given, the year, period and date filters are ignored.
			aSQL.append(" WHERE A.ALUNO = :codAluno");
			params.put("codAluno", filtro.getIdAluno());
		}
		
		aSQL.append(" ORDER BY A.ALUNO");

		result = repositorio.buscarSqlMap(aSQL.toString(), params);
		
		// Each row is filled in place with workload data before the list is returned.
		for (DataMap dataMap : result) {
			obterCargaHorariaAluno(dataMap, filtro);
		}
		
		return result;
	}
	
	public Boolean exigeCadastroInstituicaoAnterior(String codCurso) {
		Opcoes opcoes = servicoOpcoes.obtemOpcoesCurso(codCurso);
		// The course option flag is returned unchanged.
		return opcoes.getExigeCadCursoInst();
	}

	public Boolean permiteInserirCodAluno(String codCurso) {
		Opcoes opcoes = servicoOpcoes.obtemOpcoesCurso(codCurso);
		// Returns the course's bloquearAluno flag as is.
		return opcoes.getBloquearAluno();
	}
	
	public Boolean verificaSeAlunoEFormando(String codAluno){
		
		Boolean alunoFormando = false;
		DataMap parametros = new DataMap();
		parametros.put("codAluno",codAluno);
		String consultaSQL = "SELECT 1 From LY_FORMANDOS "+
							  "WHERE ALUNO = :codAluno ";
		DataMap dadosOcorrencia = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		// The student counts as graduating when any LY_FORMANDOS row exists.
		if(!Validacoes.ehNullOuVazio(dadosOcorrencia)) {
			alunoFormando = true;
		}
		
		return alunoFormando;
	}
	
	@Override
	public boolean verificaAlunoCancelado(String codAluno){
		
		// A null code returns false without a lookup. An empty string still goes to the
		// repository.
		if (codAluno== null){
			return false;
		}
		
		Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno.getSit_aluno() != null && aluno.getSit_aluno().equals(SituacaoAluno.Cancelado.toString())){
			return true;
		}else{
			return false;
		}
		
	}
	
	@Override
	public DataMap obterDadosGeraisAluno(String codAluno){
		DataMap alunoMap = null;
		// Null or empty codes are rejected before any lookup. An unknown code gives a null result.
		if(Validacoes.ehNullOuVazio(codAluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Aluno"));
		}
		
		Ly_aluno aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		if (aluno != null){
			alunoMap = ConversorMapEntidade.entidadeParaMap(aluno);
			Ly_curso curso = repositorio.buscarPorId(aluno.getCurso(), Ly_curso.class);
			String descricaoSerie = buscarDescricaoSerieAluno(aluno);
			Ly_periodo_letivo periodo = repositorio.buscarPorId(new Ly_periodo_letivoId(aluno.getAno_ingresso(), aluno.getSem_ingresso()), Ly_periodo_letivo.class);
			// nome_unidade_fisica is only added when the student has a physical unit. Otherwise
			// the key is absent.
			if(!Validacoes.ehNullOuVazio(aluno.getUnidade_fisica())){
				Ly_unidade_fisica unidade =  (Ly_unidade_fisica)repositorio.buscarPorId(aluno.getUnidade_fisica(),Ly_unidade_fisica.class);
				alunoMap.put("nome_unidade_fisica", unidade.getNome_comp());
			}
			alunoMap.put("nome_curso", curso.getNome());
			alunoMap.put("descr_serie", descricaoSerie);
			// A missing entry period gives an empty description instead of null.
			alunoMap.put("descr_periodo", periodo != null ? periodo.getDescricao() : "");
			alunoMap.put("distancia", obterDistanciaDescritivaDoAluno(codAluno));			
		}
		
		return alunoMap;
	}
	
	/**
	 * Returns null for a blank code, a missing student or a null distance. Otherwise it returns
	 * the formatted number plus " metros".
	 */
	private String obterDistanciaDescritivaDoAluno(String codAluno){
		if(Validacoes.ehNullOuVazio(codAluno)) {
            return null;
        }

        String consulta = "SELECT DIST_ALUNO_UNIDADE FROM LY_ALUNO WHERE ALUNO = :codAluno ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno",codAluno);

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
        
        if(itemMap == null) {
        	return null;
        }
        
        Long distancia = itemMap.getLong("DIST_ALUNO_UNIDADE");
        
        if(distancia == null) {
        	return null;
        }

        return Formatador.formatarNumero(distancia) + " metros";
	}
	
	public DataMap obterFlexFieldsDoAluno(String codAluno){
		DataMap flexFieldsMap = null;
		StringBuilder query = new StringBuilder(" SELECT FL.*  FROM LY_FL_ALUNO FL JOIN LY_ALUNO A ON A.ALUNO = FL.ALUNO  \n WHERE A.ALUNO = :codAluno ");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		flexFieldsMap = repositorio.buscaResultadoUnicoSql(query.toString(), params);
		return flexFieldsMap;
	}
	
	@Override
	public List<DataMap> listarGruposDeAlunos(){
		StringBuilder consulta = new StringBuilder("SELECT grupo, descricao FROM LY_GRUPO_ALUNO ");
		return repositorio.buscarSqlMap(consulta.toString());
	}
	
	@Override
	public void removerAluno(String codAluno,Ly_dados_hist newRec,Ly_dados_hist oldRec){
		servicoHistorico.manipulaDadosHistorico(newRec, oldRec);
		servicoVestibular.excluirDadosVestibularAluno(codAluno);
		servicoAlunoDocumentoIngressoEntregue.removerTodoDocumentosEntreguesDoAluno(codAluno);
		Ly_fl_aluno flex = servicoFlAlunoDAO.listar(codAluno);
		// Flex fields are removed only when the student has a record.
		if(!Validacoes.ehNullOuVazio(flex)) {
			servicoFlAlunoDAO.remover(flex);
		}
		removerLy_aluno(codAluno);
	}
	
	@Override
	public void removerLy_aluno(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno.");
		podeRemoverLy_aluno(codAluno);
		validarLy_aluno(codAluno, TipoValidacao.remocao);
		removerReferenciasAluno(codAluno);
		Ly_aluno ly_aluno = repositorio.buscarPorId(codAluno, Ly_aluno.class);
		repositorio.remover(ly_aluno);
	}
	
	public void validarLy_aluno(String codAluno, TipoValidacao tipo){	
		// Only remocao is checked here: the student must exist. Other validation types pass with
		// no check.
		switch (tipo) {
			case remocao:
				if(!repositorio.existeId(codAluno, Ly_aluno.class)) {
					throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.referente.codigo.nao.encontrado", codAluno));
				}
			break;
			default:
			break;
		}
	}
}
