package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.nucleo.constantes.TipoResponsavelFinanceiroEnum;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno
{
	private Repositorio repositorio;

	private ServicoData servicoData;

	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

	private ServicoPrematgradeDAO servicoPrematgradeDAO;

	private ServicoMatgradeDAO servicoMatgradeDAO;

	@Override
	public List<DataMap> listarMultasBiblioteca(String idAluno)
	{
		String sSQL  = "Select ";
		// Pads each date part to two digits: day 5 becomes '005' and right(..., 2) keeps '05'. The
		// year is cast to four characters without padding.
		sSQL += "\tright('00' + CAST(datepart(\"dd\", data_multa) AS varchar(2)),2) dia, ";
		sSQL += " \t\tright('00' + CAST(datepart(\"mm\", data_multa) AS varchar(2)),2) mes, ";
		sSQL += "\t\t\tCast(datepart(\"yyyy\", data_multa) as varchar(4)) ano, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"hh\", data_multa) AS varchar(2)),2) hora, ";
		sSQL += " \t\tright('00' + CAST(datepart(\"mi\", data_multa) AS varchar(2)),2) minuto, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"ss\", data_multa) AS varchar(2)),2) segundo, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"dd\", data_emprestimo) AS varchar(2)),2) dia_Emprestimo, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"mm\", data_emprestimo) AS varchar(2)),2) mes_Emprestimo, ";
		sSQL += " \t\tCast(datepart(\"yyyy\", data_emprestimo) as varchar(4)) ano_Emprestimo, ";
		sSQL += "\t\t\tright('00' + CAST(datepart(\"hh\", data_emprestimo) AS varchar(2)),2) hora_Emprestimo, ";
		sSQL += " \t\tright('00' + CAST(datepart(\"mi\", data_emprestimo) AS varchar(2)),2) minuto_Emprestimo, ";
		sSQL += " \t\tright('00' + CAST(datepart(\"ss\", data_emprestimo) AS varchar(2)),2) segundo_Emprestimo, ";
		sSQL += " \t\tNUM_TITULO, ";
		sSQL += " \t\tDATA_EMPRESTIMO, ";
		sSQL += " \t\tVALOR_MULTA, ";
		sSQL += " \t\tVALOR_DESCONTO, ";
		sSQL += " \t\tOBSERVACAO, ";
		sSQL += " \t\tCOD_EMPRESA, ";
		sSQL += " \t\tCOD_PESSOA, ";
		// IsNull makes a missing value or discount count as 0. For example, VALOR_MULTA 10.00 with
		// a null VALOR_DESCONTO gives SUBTOTAL 10.00 rather than null.
		sSQL += " \t\ttitulo_livro, (IsNull(VALOR_MULTA,0) - IsNull(VALOR_DESCONTO,0)) SUBTOTAL ";   
		sSQL += "   From exporta_multa ";
		// The student code is matched on its trailing characters. For example, a stored aluno of
		// '000123' matches :aluno = '123', because right('000123', 3) = '123'. qtdBoletosPendentes
		// uses the same filter.
		sSQL += " Where\tright(aluno,len(:aluno)) = :aluno and ";
		sSQL += " \t\tlanc_deb is null and ";
		sSQL += " \t\tnum_titulo_financeiro is null and ";
		sSQL += " \t\tobservacao is not null and ";
		sSQL += " \t\tdata_emprestimo is not null ";
		sSQL += " Order by aluno, num_titulo, data_multa ";
		
		StringBuilder query = new StringBuilder(sSQL);
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", idAluno);

		return repositorio.buscarSqlMap(query.toString(), params);		
	}

	@Override
	public BigDecimal qtdBoletosPendentes(String codAluno)
	{
		String sSQL  = "Select ";
		// This WHERE clause repeats listarMultasBiblioteca's filter, so the count equals the
		// number of rows that method lists.
		sSQL += "\tIsNull(Count(*),0) qtdRegistros ";
		sSQL += "   From exporta_multa ";
		sSQL += " Where\tright(aluno,len(:aluno)) = :aluno and ";
		sSQL += " \t\tlanc_deb is null and ";
		sSQL += " \t\tnum_titulo_financeiro is null and ";
		sSQL += " \t\tobservacao is not null and ";
		sSQL += " \t\tdata_emprestimo is not null ";
		
		StringBuilder query = new StringBuilder(sSQL);
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", codAluno);		

		List<DataMap> listaAlunosMap = repositorio.buscarSqlMap(query.toString(), params);

		// Returns zero when the query comes back with no row or an empty map.
		BigDecimal valorAux = BigDecimal.ZERO;

		if (!Validacoes.ehNullOuVazio(listaAlunosMap))
		{
			DataMap alunoMap = listaAlunosMap.get(0);
			if (!Validacoes.ehNullOuVazio(alunoMap))
			{
				valorAux = alunoMap.getBigDecimal("qtdRegistros");
			}
		}
		return valorAux;
	}	

	@Override
	public List<DataMap> listarBoletosPendentesMultasBiblioteca(String idAluno)
	{
		// DISTINCT collapses the repeated rows that come from joining several ly_item_lanc rows of
		// the same boleto.
		String sSQL  = "Select distinct i.boleto boleto, ";
		sSQL += " \t\tc.data_de_vencimento data, ";
		sSQL += "\t\t'Ativo' status, ";
		// The value is the sum of the boleto's debit items plus its credit items. Each sum falls
		// back to 0 when the boleto has no rows in that table.
		sSQL += " (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_ITEM_LANC WHERE BOLETO = i.boleto) ";
		sSQL += " + (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_ITEM_CRED WHERE BOLETO = i.boleto) valor ";
		sSQL += " From ly_boleto b, ly_item_lanc i, ly_cobranca c, ly_lanc_debito d ";
		sSQL += " Where\tb.boleto = i.boleto and ";
		sSQL += " \t\ti.cobranca = c.cobranca and ";
		sSQL += " \t\ti.lanc_deb = d.lanc_deb and ";
		sSQL += " \t\td.codigo_lanc in ('MULTA_BIB_GRAD','MULTA_BIB_POS','MULTA_BIB_EAD') and ";
		// Only cobranças whose total in vw_lancamentos_pagamentos is above zero are listed. A null
		// total, meaning no rows, also excludes the cobrança.
		sSQL += " \t\t(select sum(valor) from vw_lancamentos_pagamentos lp where lp.cobranca = c.cobranca) > 0 "; 
		sSQL += " \t\tand d.aluno = :aluno "; 
		// Here data is the alias of c.data_de_vencimento, so the latest due date comes first.
		sSQL += " order by data desc\t ";

		StringBuilder query = new StringBuilder(sSQL);
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", idAluno);

		return repositorio.buscarSqlMap(query.toString(), params);
	}	

	@Override
	public List<DataMap> listarAlunosNaoMatriculados(String codAluno, String nomeAluno)
	{
		// WHERE 1 = 1 lets each optional filter be appended with AND. With both arguments null or
		// empty, every row of VW_ALUNO is returned.
		String sql = " SELECT DISTINCT VW_ALUNO.ALUNO, VW_ALUNO.NOME_COMPL, VW_ALUNO.SIT_ALUNO "
				+ " FROM VW_ALUNO "
				+ " WHERE 1 =1 ";

		Map<String, Object> params = new HashMap<>();

		if (!Validacoes.ehNullOuVazio(codAluno))
		{
			sql += " AND ALUNO =:codAluno ";
			params.put("codAluno", codAluno);
		}

		if (!Validacoes.ehNullOuVazio(nomeAluno))
		{
			// The name filter is an exact equality, not a partial match.
			sql += " AND NOME_COMPL =:nomeAluno ";
			params.put("nomeAluno", nomeAluno);
		}

		sql += " ORDER BY VW_ALUNO.ALUNO ";

		return repositorio.buscarSqlMap(sql, params);
	}	

	/**
	 * Retorna o Endereço dados da Unidade física do Aluno.
	 */
	@Override
	public DataMap obterDadosUnidadeFisicaDoAluno(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// The LEFT JOINs still return the student row when the unidade física or município is
		// absent; the address columns are then null. Joining with + yields a null endFormatado if
		// any part is null.
		String consulta = "SELECT 									 "
				+ "   uf.UNIDADE_FIS,                       		 "
				+ "   uf.NOME_COMP,                         		 "
				+ "   uf.ENDERECO, 									 "
				+ "   uf.END_NUM,									 "
				+ "   uf.END_COMPL,									 "
				+ "   uf.BAIRRO,									 "
				+ "   uf.MUNICIPIO,									 "
				+ "   m.NOME as nome_municipio,						 "
				+ "   uf.CEP,										 "
				+ "   uf.LATITUDE,									 "
				+ "   uf.LONGITUDE,									 "
				+ "	  uf.ENDERECO + ', ' + uf.END_NUM + ', ' + uf.BAIRRO + ', ' + m.NOME + ', ' + uf.CEP AS endFormatado "
				+ " FROM LY_ALUNO a   									 "
				+ " LEFT JOIN LY_UNIDADE_FISICA uf ON uf.UNIDADE_FIS = a.UNIDADE_FISICA   	 "
				+ " LEFT JOIN HD_MUNICIPIO m ON m.MUNICIPIO = uf.MUNICIPIO   	 			 "
				+ " WHERE ALUNO = :codAluno                                              	 ";

		DataMap parsCodAluno = new DataMap();
		parsCodAluno.put("codAluno", codAluno);

		return repositorio.buscaResultadoUnicoSql(consulta, parsCodAluno);
	}

	/**
	 * Retorna o Endereço dados do Aluno.
	 */
	@Override
	public DataMap obterDadosEnderecoDoAluno(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Same shape as obterDadosUnidadeFisicaDoAluno, but the address comes from the student's
		// LY_PESSOA record.
		String consulta = "SELECT 									 "
				+ "   a.NOME_COMPL,                       		 "
				+ "   p.ENDERECO, 									 "
				+ "   p.END_NUM,									 "
				+ "   p.END_COMPL,									 "
				+ "   p.BAIRRO,										 "
				+ "   p.END_MUNICIPIO,								 "
				+ "   m.NOME as nome_municipio,						 "
				+ "   p.CEP,										 "
				+ "   p.LATITUDE,									 "
				+ "   p.LONGITUDE,									 "
				+ "	  p.ENDERECO + ', ' + p.END_NUM + ', ' + p.BAIRRO + ', ' + m.NOME + ', ' + p.CEP AS endFormatado "
				+ " FROM LY_ALUNO a   									 "
				+ " LEFT JOIN LY_PESSOA p ON p.PESSOA = a.PESSOA         "
				+ " LEFT JOIN HD_MUNICIPIO m ON m.MUNICIPIO = p.END_MUNICIPIO    "
				+ " WHERE ALUNO = :codAluno                                              	 ";

		DataMap parsCodAluno = new DataMap();
		parsCodAluno.put("codAluno", codAluno);

		return repositorio.buscaResultadoUnicoSql(consulta, parsCodAluno);
	}

	/**
	 * Atualiza a Latitude e Longitude do endereço da Unidade física do Aluno.
	 */
	@Override
	public void atualizarLatitudeLongitudeUnidadeFisicaDoAluno(String codAluno, DataMap latLong)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// If no student matches, the subquery yields null and no row is updated. latLong must be
		// non-null and must carry the keys "latitude" and "longitude".
		StringBuilder sql = new StringBuilder("UPDATE uf SET uf.LATITUDE = :latitude, uf.LONGITUDE = :longitude "
				+ "FROM LY_UNIDADE_FISICA uf "
				+ "WHERE uf.UNIDADE_FIS = (SELECT UNIDADE_FISICA FROM LY_ALUNO WHERE Aluno = :codAluno)");

		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		pars.put("latitude", latLong.get("latitude"));
		pars.put("longitude", latLong.get("longitude"));

		repositorio.executaSQL(sql.toString(), pars);
	}
	
	/**
	 * Atualiza a Latitude e Longitude do endereço do Aluno.
	 */
	@Override
	public void atualizarLatitudeLongitudeAluno(String codAluno, DataMap latLong)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		StringBuilder sql = new StringBuilder("UPDATE p SET p.LATITUDE = :latitude, p.LONGITUDE = :longitude "
				+ "FROM LY_PESSOA p "
				+ "WHERE p.Pessoa = (SELECT Pessoa FROM LY_ALUNO WHERE Aluno = :codAluno)");

		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		pars.put("latitude", latLong.get("latitude"));
		pars.put("longitude", latLong.get("longitude"));

		repositorio.executaSQL(sql.toString(), pars);
	}

	@Override
	public String obterClassificacaoAluno(String codAluno)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		DataMap param = new DataMap();
		String sql = " SELECT CLASSIF_ALUNO "
				+ " FROM LY_ALUNO "
				+ " WHERE ALUNO = :codaluno ";
		param.put("codaluno", codAluno);
		return (String) repositorio.buscaPrimeiroCampoSql(sql, param);

	}
	
	@Override
	public List<DataMap> listarAlunosMatPrematTurma(String gradeId)
	{
		Validacoes.validarCampoObrigatorio(gradeId, "Turma");
		// TIPO 'PM' or 'MT' marks which table a row came from; alterarNumCarteira dispatches on
		// that value. UNION also removes duplicate rows.
		String sql = 		 " SELECT 'PM' TIPO,'Pré-Matriculado' TIPO_DESC, P.ALUNO, A.NOME_COMPL, P.NUM_CHAMADA, P.NUM_CARTEIRA , GRADE_ID "
							+" FROM LY_PREMATGRADE P "+
							 " JOIN VW_ALUNO A ON A.ALUNO = P.ALUNO "
							+" WHERE GRADE_ID =:gradeId "
							+"   UNION "
							+" SELECT 'MT' TIPO,'Matriculado' TIPO_DESC, P.ALUNO, A.NOME_COMPL, P.NUM_CHAMADA, P.NUM_CARTEIRA, GRADE_ID "+
							 " FROM LY_MATGRADE P "+
							 " JOIN VW_ALUNO A ON  A.ALUNO = P.ALUNO "+
							 " WHERE P.SIT_MATGRADE = 'Matriculado' "
							+"   AND GRADE_ID =:gradeId ";
		
		final Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);

		return repositorio.buscarSqlMap(sql, params);
	}
	
	
	@Override
	public void alterarNumCarteira(DataMap numCarteira)
	{
		// TIPO must be present; a null value throws on equalsIgnoreCase. Any value other than PM
		// or MT changes nothing.
		String tipo = numCarteira.getString("TIPO");
		if(tipo.equalsIgnoreCase("PM")) {
			String sqlPreMatGrade = " SELECT * " 
								+" FROM LY_PREMATGRADE " 
								+" WHERE ALUNO = :aluno " 
								+"   AND GRADE_ID = :gradeId ";
			final Map<String, Object> params = new HashMap<>();
			params.put("aluno", numCarteira.getString("ALUNO"));
			params.put("gradeId", numCarteira.getString("GRADE_ID"));
			Ly_prematgrade velho = (Ly_prematgrade)repositorio.buscarResultadoUnicoSQLDTO(sqlPreMatGrade,params,Ly_prematgrade.class);
			
			// When no row is found, nothing is altered. Otherwise a copy of the existing row is
			// built, differing only in NUM_CARTEIRA, and the DAO receives both the old and the new
			// state.
			if(!Validacoes.ehNullOuVazio(velho)) {
				Ly_prematgrade novo = new Ly_prematgrade();
				novo.setAluno(velho.getAluno());
				novo.setAno(velho.getAno());
				novo.setCurriculo(velho.getCurriculo());
				novo.setCurso(velho.getCurso());
				novo.setFaculdade(velho.getFaculdade());
				novo.setGrade_id(velho.getGrade_id());
				novo.setNum_chamada(velho.getNum_chamada());
				novo.setPeriodo(velho.getPeriodo());
				novo.setSerie(velho.getSerie());
				novo.setTurno(velho.getTurno());
				novo.setNum_carteira(numCarteira.getString("NUM_CARTEIRA"));
				servicoPrematgradeDAO.alterar(velho, novo);
			}
			
		}else if(tipo.equalsIgnoreCase("MT")) {
			// Requires SIT_MATGRADE = 'Matriculado', the same condition listarAlunosMatPrematTurma
			// uses for 'MT' rows.
			String sqlMatGrade = " SELECT * " 
							+" FROM LY_MATGRADE " 
							+" WHERE ALUNO = :aluno " 
							+"   AND GRADE_ID = :gradeId " 
							+"   AND SIT_MATGRADE = 'Matriculado' ";
			final Map<String, Object> params = new HashMap<>();
			params.put("aluno", numCarteira.getString("ALUNO"));
			params.put("gradeId", numCarteira.getString("GRADE_ID"));
			Ly_matgrade velho = (Ly_matgrade)repositorio.buscarResultadoUnicoSQLDTO(sqlMatGrade,params,Ly_matgrade.class);
			
			if(!Validacoes.ehNullOuVazio(velho)) {
				// Only the fields set below are carried over into the new Ly_matgrade. Other
				// columns keep the defaults of a fresh instance.
				Ly_matgrade novo = new Ly_matgrade();
				novo.setAluno(velho.getAluno());
				novo.setDt_ultalt(velho.getDt_ultalt());
				novo.setGrade_id(velho.getGrade_id());
				novo.setNum_chamada(velho.getNum_chamada());
				novo.setSit_matgrade(velho.getSit_matgrade());
				novo.setNum_carteira(numCarteira.getString("NUM_CARTEIRA"));
				servicoMatgradeDAO.alterar(velho, novo);
			}
			
		}
		
	}
	
	@Override
	public DataMap obterDadosDoAlunoParaAvisos(String aluno)
	{
		if (Validacoes.ehNullOuVazio(aluno)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		StringBuilder sql = new StringBuilder();
		
		sql.append(" select a.curso as curso, ");
		sql.append("        a.serie as serie, ");
		sql.append("        a.unidade_fisica as unidadeFisica, ");
		sql.append("        a.turno as turno, ");
		sql.append("        a.curriculo as curriculo, ");
		sql.append("        a.concurso as concurso, ");
		sql.append("        c.faculdade as unidadeResponsavel ");
		// This is an inner join, so a student whose curso has no row in ly_curso returns no
		// result.
		sql.append(" from ly_aluno a join ly_curso c on a.curso = c.curso ");
		sql.append(" where a.aluno = :aluno ");
		
		DataMap parametros = new DataMap();
		parametros.put("aluno", aluno);
		
		return repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);
	}
	
	/**
	 * Runs the batch import, then records the outcome on the integration process identified by
	 * idProcesso.
	 */
	@Override
	@Transactional
	public void executaProcessoCriacaoAlunosLote
		(
			String codUsuario,
			Long idProcesso,
			String curso,
			String turno,
			String curriculo,
			Short serie,
			Short ano,
			Byte periodo,
			String grupo,
			String turma,
			String codArquivo,
			Boolean insereMatriculas,
			TipoMatricula tipoMatricula,
			Boolean criaRespFinan,
			TipoResponsavelFinanceiroEnum tipoRespFinan, 
			DataMap dadosRespFinan,
			Boolean alunoRespDividasExtras
		)
	{
		try
		{
			DataMap resultadoMap = incluirPessoaAlunoMatriculaLote
					(
						curso
						, turno
						, curriculo
						, serie
						, ano
						, periodo
						, grupo
						, turma
						, codArquivo
						, insereMatriculas
						, tipoMatricula
						, criaRespFinan
						, tipoRespFinan
						, dadosRespFinan
						, alunoRespDividasExtras
					);
			
			// A null result is recorded as a failure with no log and no output file. The log is
			// stored only when sucesso is false.
			boolean sucesso = resultadoMap == null ? false : resultadoMap.getBoolean("sucesso");
			String logErro = sucesso || resultadoMap == null ? null: resultadoMap.getString("log");
			byte[] arquivoSaida = resultadoMap == null ? null : (byte[])resultadoMap.get("arquivo");
			
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate()
					, sucesso, logErro, arquivoSaida, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		}
		catch (Exception e) {
			// When the exception has no message, its cause is recorded instead. With no cause
			// either, the text is "Erro crítico: null".
			String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: "+e.getCause() : e.getMessage();
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate()
							, false, msgErro, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
		} 
	}
	
}
