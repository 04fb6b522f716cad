/*
 * Spring service for the student bolsa table LY_BOLSA: it builds filtered SQL listings, turns
 * Percentual values into display percentages, and overrides the inherited preOperacao and
 * validarOperacao hooks. preOperacao stamps cancellation, grant and change dates from servicoData
 * and fills a missing bolsa number from geraProximoNumBolsa. validarOperacao gathers field errors
 * into one LyceumException and, for promotional bolsas, also runs the A_valida_bolsa_promocao
 * stored procedure. Copying a student's bolsas reads them through listarBolsasPorAluno and
 * reinserts each under the new student code with incluir.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_valida_bolsa_promocao;
import techne.lyceum.nucleo.rn.dao.ServicoBolsaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoBolsaDAO")
public class ServicoBolsaDAOImpl extends ServicoBolsaDAOBase implements ServicoBolsaDAO {

	/**
	 * Source of the current date-time for every timestamp preOperacao sets; it is injected through
	 * the setter below, not on the field.
	 */
	ServicoData servicoData;
	/**
	 * Used directly for single-row queries and the stored procedure call, while the listing
	 * queries go through getRepositorio().
	 */
	@Autowired
	Repositorio repositorio;
	
	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}

	@Override
	public List<DataMap> listarBolsas(FiltroResumoFinanceiroTD filtro) {
		Validacoes.validarCampoObrigatorio(filtro, "Filtro de Resumo Financeiro");
		
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<>();
		// PE is joined only to the responsible-party view's year and period, not to the bolsa, so
		// each bolsa row repeats once per matching period; DISTINCT collapses those repeats.
		StringBuilder aSQL = new StringBuilder(
			"SELECT DISTINCT "
			+ " A.ALUNO codAluno, "
			+ " A.NOME_COMPL nomeAluno, "
			+ " LY_BOLSA.TIPO_BOLSA TIPO_BOLSA, "
			+ " TB.DESCRICAO descricaoTipo, "
			+ " LY_BOLSA.NUM_BOLSA NUM_BOLSA, "
			+ " LY_BOLSA.VALOR VALOR, "
			+ " LY_BOLSA.PERC_VALOR PERC_VALOR, "
			+ " LY_BOLSA.ANOINI ANOINI, "
			+ " LY_BOLSA.MESINI MESINI, "
			+ " LY_BOLSA.ANOFIM ANOFIM, "
			+ " LY_BOLSA.MESFIM MESFIM, "
			+ " LY_BOLSA.MOTIVO motivo, "
			+ " LY_BOLSA.ENTIDADE entidade, "
			+ " LY_BOLSA.DATA_BOLSA dataBolsa, "
			+ " LY_BOLSA.DATA_ALT dataAlteracao, "
			+ " LY_BOLSA.DATA_CANCEL dataCancelamento, "
			+ " LY_BOLSA.MOTIVO_CANCEL motivoCancelamento, "
			+ " LY_BOLSA.FL_FIELD_01 FL_FIELD_01,"
			+ " LY_BOLSA.FL_FIELD_02 FL_FIELD_02,"
			+ " LY_BOLSA.FL_FIELD_03 FL_FIELD_03,"
			+ " LY_BOLSA.FL_FIELD_04 FL_FIELD_04, "
			+ " LY_BOLSA.FL_FIELD_05 FL_FIELD_05 \n"
			+ "FROM LY_BOLSA, LY_TIPO_BOLSA TB, VW_PERIODO_LETIVO PE, LY_ALUNO A \n"
		);
		aSQL.append(", VW_ALUNO_RESP_FINAN AR \n");
		aSQL.append("\n WHERE LY_BOLSA.ALUNO = A.ALUNO  \n");
		aSQL.append("AND LY_BOLSA.TIPO_BOLSA = TB.TIPO_BOLSA \n");
		aSQL.append("AND AR.ALUNO = A.ALUNO \n");
		aSQL.append("AND AR.ANO = PE.ANO  \n");
		aSQL.append("AND AR.PERIODO = PE.PERIODO  \n");
		
		// A defined student wins: the responsible code is used only when no student is set, never
		// both.
		if(!filtro.alunoEstaDefinido()) {
			aSQL.append("AND AR.RESP = :codResponsavel \n");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}
		else {
			aSQL.append("AND AR.ALUNO = :codAluno \n");
			params.put("codAluno", filtro.getIdAluno());
		}
		
		if(filtro.anoEstaDefinido()) {
			aSQL.append("AND PE.ANO = :ano \n");
			params.put("ano", filtro.getAno());
		}
		if(filtro.periodoEstaDefinido()) {
			aSQL.append("AND PE.PERIODO = :periodo \n");
			params.put("periodo", filtro.getPeriodo());
		}
		if(filtro.datasEstaoDefinidas()) {
			String anoMesInicioFiltro = DataUtil.dataFormatadaParaAnoMes(filtro.getDataInicio());
			String anoMesFimFiltro = DataUtil.dataFormatadaParaAnoMes(filtro.getDataFim());
			
			// Bolsa start and end are rebuilt as year plus two-digit month text, e.g. ANOINI 2023
			// and MESINI 3 give '2023' + substring('103',2,2) = '202303', and compared as strings
			// with the filter bounds.
			aSQL.append(
				"AND convert(varchar(4),LY_BOLSA.ANOINI) + substring(convert(varchar(3), 100 + LY_BOLSA.MESINI),2,2) <= :anoMesFimFiltro  \n"
			);
			// Overlap test: the bolsa must start no later than the filter end and end no earlier
			// than the filter start; a null ANOFIM counts as open-ended and always passes this
			// side.
			aSQL.append(
				"AND ((convert(varchar(4),LY_BOLSA.ANOFIM) + substring(convert(varchar(3), 100 + LY_BOLSA.MESFIM),2,2) >= :anoMesInicioFiltro ) OR (LY_BOLSA.ANOFIM is null)) \n"
			);
			params.put("anoMesFimFiltro", anoMesFimFiltro);
			params.put("anoMesInicioFiltro", anoMesInicioFiltro);
		}	
		// Groups by bolsa type, newest grant first within each type.
		aSQL.append(" ORDER BY LY_BOLSA.TIPO_BOLSA, DATA_BOLSA DESC ");
		
		return getRepositorio().buscarSqlMap(aSQL.toString(), params);
	}
	
	@Override
	public List<DataMap> listarBolsas(String codAluno, Long numBolsa, String tipoBolsa, Short anoIni, Byte perIni, Short anoFim, Byte perFim) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		StringBuilder sql = new StringBuilder(
				"SELECT b.ALUNO," +
				"a.NOME_COMPL, b.TIPO_BOLSA, b.NUM_BOLSA, b.VALOR, \n"+
				" b.PERC_VALOR, b.ANOINI, b.MESINI, b.ANOFIM, b.MESFIM, b.MOTIVO, b.ENTIDADE, \n"+
				" b.DATA_BOLSA, b.DATA_ALT, " +
				" b.DATA_CANCEL, b.MOTIVO_CANCEL, b.OBS, tb.DESCRICAO, \n"+
				" b.FL_FIELD_01, b.FL_FIELD_02, b.FL_FIELD_03, b.FL_FIELD_04, b.FL_FIELD_05, b.SERVICO, \n" +
				" (Select tsx.descricao from ly_tabela_servicos tsx where tsx.servico = b.SERVICO) DESCRICAO_SERVICO \n" +
				" FROM LY_BOLSA b INNER JOIN VW_TIPO_BOLSA tb \n"+
				" ON b.TIPO_BOLSA = tb.TIPO_BOLSA INNER JOIN VW_ALUNO_LOCK a \n" +
				" ON b.ALUNO = a.ALUNO \n"+
				" WHERE b.ALUNO = :codAluno \n"
		);
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		// Each optional argument adds its own predicate and parameter only when non-empty, so
		// omitted arguments don't narrow the result.
		if(!Validacoes.ehNullOuVazio(numBolsa)){
			sql.append(" AND b.NUM_BOLSA = :numBolsa ");
			params.put("numBolsa", numBolsa);
		}
		
		if (!Validacoes.ehNullOuVazio(tipoBolsa)){
			sql.append("  AND b.TIPO_BOLSA = :tipoBolsa ");
			params.put("tipoBolsa", tipoBolsa);
		}
			
		// With a period, the bound compares yyyyMM strings: anoIni 2023 and perIni 3 pad to
		// '202303', matching the SQL's 100+MESINI trick. Without a period, only the year is
		// compared.
		if(!Validacoes.ehNullOuVazio(anoIni)){
			if(!Validacoes.ehNullOuVazio(perIni)){
				sql.append("  AND CONVERT(VARCHAR(4),b.ANOINI) + SUBSTRING(CONVERT(VARCHAR(3), 100 + MESINI), 2, 2) >= :anoPerIni ");
				String anoPerIni = anoIni.toString() + ((perIni<10)?"0"+ perIni.toString():perIni.toString()); 
				params.put("anoPerIni", anoPerIni);
			}else{
				sql.append("  AND b.ANOINI >= :anoIni ");
				params.put("anoIni", anoIni);
			}
		}
		// Rows with a null ANOFIM fail either end comparison in SQL, so open-ended bolsas drop out
		// whenever anoFim is given.
		if (!Validacoes.ehNullOuVazio(anoFim)){
			if(!Validacoes.ehNullOuVazio(perFim)){
				sql.append("  AND CONVERT(VARCHAR(4),b.ANOFIM) + SUBSTRING(CONVERT(VARCHAR(3), 100 + MESFIM), 2, 2) <= :anoPerFim ");
				String anoPerFim = anoFim.toString() + ((perFim<10)?"0"+ perFim.toString():perFim.toString()); 
				params.put("anoPerFim", anoPerFim);
			}else{
				sql.append("  AND b.ANOFIM <= :anoFim ");
				params.put("anoFim", anoFim);
			}
		}
		sql.append(" ORDER BY b.ALUNO ");
		
		List<DataMap> ret = getRepositorio().buscarSqlMap(sql.toString(), params);
		
		// Percentual bolsas store VALOR as a fraction, which is scaled here for display, e.g. 0.25
		// becomes 25.00. Fixed-value rows and rows with a null VALOR are left as read.
		if(!Validacoes.ehNullOuVazio(ret)){
			for(DataMap dm : ret){
				if(dm.getString("PERC_VALOR").equalsIgnoreCase("Percentual") && dm.get("VALOR") != null){
					dm.put("VALOR", dm.getBigDecimal("VALOR").multiply(new BigDecimal(100)));
				}
			}
			return ret;
		}
			
		return ret;
	}

	
	@Override
	public List<Ly_bolsa> listarBolsasPorAluno(String codAluno) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");	
		
		// Besides every column, each row also returns VALORCEM (VALOR in percentage points for
		// Percentual rows) and DESCR_CONCAT, such as TIPO_BOLSA + ' - Percentual - 25.00'.
		String sqlBuscaBolsas = 
				" SELECT *, " +
				" CASE PERC_VALOR " +
				" WHEN 'Percentual' THEN VALOR*100 " +
				" ELSE VALOR END AS VALORCEM, " +
				" CASE PERC_VALOR " +
				" WHEN 'Percentual' THEN (TIPO_BOLSA + ' - ' + PERC_VALOR + ' - ' + CONVERT(varchar(20),  CAST(VALOR*100 AS NUMERIC(8,2)))) " +
				" ELSE (TIPO_BOLSA + ' - ' + PERC_VALOR + ' - ' + CONVERT(varchar(20),  CAST(VALOR AS NUMERIC(8,2)))) END AS DESCR_CONCAT" + 
				" FROM LY_BOLSA " +
				" WHERE ALUNO = :codAluno" ;
		Map<String, Object> paramsBuscaBolsas = new HashMap<String, Object>();
		paramsBuscaBolsas.put("codAluno", codAluno);
			
		return getRepositorio().buscarSQLDTO(sqlBuscaBolsas, paramsBuscaBolsas, Ly_bolsa.class);
	}
	
	
	@Override
	protected void preOperacao( Ly_bolsa entidadeVelha , Ly_bolsa entidadeNova , OperacaoDAO operacao ) {
		// When a cancellation reason arrives without a cancellation date, the date is set to now,
		// on both insert and update.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if( operacao != OperacaoDAO.REMOCAO ){
				if (!Validacoes.ehNullOuVazio(entidadeNova.getMotivo_cancel()) && (entidadeNova.getData_cancel()==null)) 
					entidadeNova.setData_cancel(servicoData.getDataHoraCorrenteDate());
			}
		}
		if( operacao == OperacaoDAO.INSERCAO ){
			// A missing number is filled with the student's next sequence value before the grant
			// and change dates are stamped.
			if(Validacoes.ehNullOuVazio(entidadeNova.getNum_bolsa())){					
				String numBolsa = this.geraProximoNumBolsa(entidadeNova.getAluno());
				entidadeNova.setNum_bolsa(new Long(numBolsa));
			}		
			entidadeNova.setData_bolsa(servicoData.getDataHoraCorrenteDate());
			entidadeNova.setData_alt(servicoData.getDataHoraCorrenteDate());
		}
		
		// Updates refresh only the change date; the grant date keeps whatever the entity carries.
		if( operacao == OperacaoDAO.ALTERACAO )
			entidadeNova.setData_alt(servicoData.getDataHoraCorrenteDate());
		
	}
	
	
	@Override
	protected void validarOperacao( Ly_bolsa entidadeVelha , Ly_bolsa entidadeNova , OperacaoDAO operacao ){
		// Field checks add messages to one exception instead of throwing at the first, so every
		// problem is reported together further down.
		if( (operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO) ){
			LyceumException lyceumException = new LyceumException();
			Validacoes.lancarLyceumException( lyceumException );

			if( entidadeNova == null )
				throw new LyceumException( MensagemLyceum.get( "aonline.infoPessoais.bolsa.cadastro.dados.nao.informados" ));

			if( (entidadeNova.getMesini() != null) && ((entidadeNova.getMesini().byteValue() <= 0) || (entidadeNova.getMesini().byteValue() > 12)) ) 
				lyceumException.addMessage( MensagemLyceum.get( "aonline.infoPessoais.bolsa.mes.ini.invalido" ));
			if( (entidadeNova.getMesfim() != null) && ((entidadeNova.getMesfim().byteValue() <= 0) || (entidadeNova.getMesfim().byteValue() > 12)) ) 
				lyceumException.addMessage( MensagemLyceum.get( "aonline.infoPessoais.bolsa.mes.fim.invalido" ));
			if( (entidadeNova.getNum_bolsa() == null) || (entidadeNova.getNum_bolsa() <= 0) )
				lyceumException.addMessage( MensagemLyceum.get( "aonline.infoPessoais.bolsa.num.bolsa.maior.que.zero" ));
			if( (entidadeNova.getMesfim() != null) && (entidadeNova.getAnofim() == null) )
				lyceumException.addMessage( MensagemLyceum.getCampoObrigatorio( "Ano de Fim da Validade" ) , "mesInicio" );
			if( (entidadeNova.getAnofim() != null) && (entidadeNova.getMesfim() == null) )
				lyceumException.addMessage( MensagemLyceum.getCampoObrigatorio( "Mês de Fim da Validade" ) , "mesInicio" );
			if( (entidadeNova.getDtfim() != null) && (entidadeNova.getDtini() == null) )
				lyceumException.addMessage( MensagemLyceum.getCampoObrigatorio( "Data Inicial da Concessão da Bolsa de Estudos" ) , "dataInicial" );

			// The end year and month must not precede the start: anoini 2024, mesini 5 with anofim
			// 2024, mesfim 3 fails; a later end year passes whatever the months.
			if (entidadeNova.getAnofim() != null && entidadeNova.getMesfim() != null && 
					(entidadeNova.getAnoini().shortValue() > entidadeNova.getAnofim().shortValue() || 
					entidadeNova.getAnoini().equals(entidadeNova.getAnofim()) && entidadeNova.getMesini() != null && (entidadeNova.getMesini().byteValue() > entidadeNova.getMesfim().byteValue()) ) )
				lyceumException.addMessage( MensagemLyceum.get( "aonline.infoPessoais.bolsa.ano.mes.fim.validade.deve.ser.posterior.ou.igual.ano.mes.inicio.validade.bolsa" ));
			
			if ((entidadeNova.getDtini() != null && entidadeNova.getDtfim() != null) &&  entidadeNova.getDtfim().before(entidadeNova.getDtini())) {
				lyceumException.addMessage( MensagemLyceum.get( "aonline.infoPessoais.bolsa.data.final.deve.ser.posterior.ou.igual.data.inicial.da.concessao.bolsa" ));
			}
			
			// A bolsa type whose group is flagged for financing must name a servico.
			String stemFinanciamento = temFinanciamento(entidadeNova.getTipo_bolsa());
			if( !Validacoes.ehNullOuVazio(stemFinanciamento) && stemFinanciamento.equals("S") && Validacoes.ehNullOuVazio(entidadeNova.getServico())){
				lyceumException.addMessage( MensagemLyceum.getCampoObrigatorio(  "Serviço obrigatório quando tipo bolsa for Financiamento." ) , "servico" );
			}
				
			// Thrown once any message was collected, before the stored procedure runs, so invalid
			// data never reaches it.
			if( !lyceumException.getMessage().isEmpty() )
				throw lyceumException;
			
			// na inclusão de uma bolsa promocional, o banco valida se a associação ao aluno é permitida
			if( operacao == OperacaoDAO.INSERCAO && entidadeNova.getBolsa_promocao() != null ){
				A_valida_bolsa_promocao.Params pars = new  A_valida_bolsa_promocao.Params();
				pars.setP_aluno( entidadeNova.getAluno() );
				pars.setP_id_bolsa_promocao( new BigDecimal(entidadeNova.getBolsa_promocao().longValue()) );
				A_valida_bolsa_promocao.execute( this.repositorio,  pars );
				
				// The procedure answers through its output parameters: P_VALIDO 'N' rejects the
				// insert, with P_MSG as the text when present and a generic message otherwise.
				if( "N".equalsIgnoreCase( pars.getP_valido() )){
					if( !Validacoes.ehNullOuVazio( pars.getP_msg() ))
						throw new LyceumException( pars.getP_msg() );
					else throw new LyceumException( "Associação de bolsa promocional não permitida. Erro não especificado no entry point a_Valida_Bolsa_Promocao." );
				}
			}
		}
		if (operacao == OperacaoDAO.REMOCAO) {
			// Deleting a bolsa of type DESC_FIES is refused; other types pass removal with no
			// check here.
			if (!Validacoes.ehNullOuVazio(entidadeVelha.getTipo_bolsa()) && entidadeVelha.getTipo_bolsa().equals("DESC_FIES")) {
				throw new LyceumException(MensagemLyceum.get("ServicoBolsaDAO.validacoes.remoção.bolsa"));
			}
			
		}
		
	}
	
	/**
	 * Looks up the financing flag of the bolsa type's group; IsNull turns a null flag into 'N',
	 * and no matching row also yields 'N'.
	 */
	private String temFinanciamento(String tipoBolsa) {
		String sql = " Select IsNull(financiamento,'N') finan From ly_grupo_bolsa "
				+ " Where grupo_bolsa = (Select grupo_bolsa from ly_tipo_bolsa where tipo_bolsa = :tipoBolsa)";
		
		DataMap param = new DataMap();
		param.put("tipoBolsa", tipoBolsa);
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		return Validacoes.ehNullOuVazio(retorno) ? "N" : retorno.getString("finan").toString();
	}

	
	@Override
	@Transactional
	public String geraProximoNumBolsa(String aluno) {
		// The next number is the student's highest NUM_BOLSA plus one, so numbering is per
		// student: existing 1, 2 and 5 give 6, and a student with none gets 1 through
		// ISNULL(…,0)+1.
		String sql = "SELECT ISNULL(MAX(NUM_BOLSA),0)+1 as num_bolsa FROM LY_BOLSA  WHERE ALUNO = :aluno";
		DataMap param = new DataMap();
		param.put("aluno", aluno);
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		return retorno.getString("num_bolsa");
	}


	@Override
	public void copiaBolsasAlunoAnteriorParaNovoAluno(String codAlunoAntigo, String codAlunoNovo) {
		
		// Each copy takes every column of the old row, NUM_BOLSA included, and only ALUNO is
		// replaced before the insert.
		List<Ly_bolsa> listaBolsasAnteriores = listarBolsasPorAluno(codAlunoAntigo);
		for (Ly_bolsa bolsaAnterior : listaBolsasAnteriores){
			Ly_bolsa bolsaNova = new Ly_bolsa();
			bolsaNova.putAll(bolsaAnterior);
			bolsaNova.setAluno(codAlunoNovo);
			incluir(bolsaNova);
		}
	}


	/**
	 * True when the student's enrolment or pre-enrolment for that year and semester has a charge
	 * item tied to an uncancelled Percentual bolsa with VALOR 1, a full scholarship.
	 */
	@Override
	public boolean verificaAlunoTemBolsaIntegralMatricula(String aluno, Short ano, Byte periodo){
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("aluno", aluno);
		
		// The bolsa is matched on both NUM_BOLSA and ALUNO because numbers are generated per
		// student and repeat across students.
		String sql = " select b.* from VW_MATRICULA_E_PRE_MATRICULA m "
				   + " inner join LY_ITEM_LANC il on il.LANC_DEB = m.LANC_DEB "
				   + " inner join LY_BOLSA b on b.NUM_BOLSA = il.NUM_BOLSA and b.ALUNO = m.ALUNO "
				   + " where  b.DATA_CANCEL is null and b.PERC_VALOR = 'Percentual' and b.VALOR = 1 "
				   + " and m.ANO = :ano and m.SEMESTRE = :periodo "
				   + " and m.ALUNO = :aluno "; 

		if(getRepositorio().existeRegistroSql(sql, params)) {
			return true;
		}
		
		return false;

	}

	
}
