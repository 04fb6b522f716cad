/*
 * Stores purchases of course offerings (Ly_compra_oferta) and answers read queries about them.
 * Inserts and changes pass through validarOperacao, which sends each filled flex field to
 * servicoFlexFields and keeps the value it returns. Read methods build native SQL with named
 * parameters, or a literal TOP count, and run it through the inherited repository, returning typed
 * rows, DataMaps or a Boolean. The SQL uses TOP, GETDATE and CONVERT, which are SQL Server
 * dialect. geraNumPedido takes the next number for the current year from servicoNumeracao and puts
 * the year in front of it.
 */
package techne.lyceum.nucleo.rn;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.lyceum.nucleo.rn.dao.ServicoCompraOfertaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_compra_oferta;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name servicoCompraOfertaDAO, so callers that inject by name depend on
 * that exact string.
 */
@Service("servicoCompraOfertaDAO")
public class ServicoCompraOfertaDAOImpl extends ServicoCompraOfertaDAOBase implements ServicoCompraOfertaDAO {

	/**
	 * Used only by validarFlexFields, whose return value replaces the field's value.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	/**
	 * Used only by geraNumPedido, with a key made of "CompraOferta" and the current year.
	 */
	@Autowired
	private ServicoNumeracao servicoNumeracao;

	/**
	 * Hook from the base class, left empty, so nothing is changed before an operation.
	 */
	@Override
	protected void preOperacao(Ly_compra_oferta entidadeVelha, Ly_compra_oferta entidadeNova,
			OperacaoDAO operacao) {

	}

	/**
	 * Only INSERCAO and ALTERACAO get flex-field checks; any other operation passes with no check.
	 */
	@Override
	protected void validarOperacao(Ly_compra_oferta entidadeVelha, Ly_compra_oferta entidadeNova,
			OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			/**
			 * CHECA OS FLEX_FIELDS
			 * */
			validarFlexFields(entidadeNova);
		}
	}


	/**
	 * Returns every purchase of one prospect, widened with the flex fields of the prospect,
	 * offering, option, course, shift, curriculum, discipline and class. Aliases such as
	 * FL_FIELD_01_CURSO keep the ten flex columns of each joined table apart in the same row.
	 */
	@Override
	@Transactional
	public List<Ly_compra_oferta> listarOfertasCompradas(Long idProspectoCaptacao, QueryAttributes queryAttributes) {

		// The prospect id is required, and it is checked before any SQL is built.
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "Prospecto Captação");

		DataMap param = new DataMap();
		param.put("idProspectoCaptacao", idProspectoCaptacao);

		// INNER joins drop purchases that have no student, offering, course or shift. LEFT joins
		// keep purchases that have no option, class, curriculum or discipline, with nulls in those
		// columns. Derived table x holds, per student, the largest boleto, charge and RESP among
		// first-installment items (PARCELA = 1). NUM_ALUNOS counts purchases with the same
		// prospect, offering, option, calendar day and boleto. Rows come out by offering, newest
		// first, then boleto, then option.
		String sql =  
				"SELECT CO.ID_COMPRA_OFERTA, CO.ID_PROSPECTO_CAPTACAO, CO.ALUNO, CO.OFERTA_DE_CURSO, CO.ID_OPCOES_OFERTA, \r\n" + 
						"CO.DATA_INCLUSAO, \r\n" + 
						"CO.DATA_PAGAMENTO, CO.DATA_EFETIVACAO, CO.ID_LOTE_VOUCHER, CO.ID_VOUCHER, CO.VALOR, CO.DESCONTO, \r\n" + 
						"CO.NUM_PEDIDO, CO.COBRANCA, CO.BOLETO , CO.BANDEIRA_CARTAO, \r\n" + 
						"CO.NUMERO_CARTAO, CO.FORMA_PAGAMENTO, CO.NUMERO_PARCELAS, CO.FL_FIELD_01, CO.FL_FIELD_02, \r\n" + 
						"CO.FL_FIELD_03, CO.FL_FIELD_04, CO.FL_FIELD_05, CO.FL_FIELD_06, CO.FL_FIELD_07, \r\n" + 
						"CO.FL_FIELD_08, CO.FL_FIELD_09, CO.FL_FIELD_10, \r\n" + 
						"CAST(CO.DATA_INCLUSAO AS DATE) AS DATA_COMPRA, \r\n" + 
						"PC.FL_FIELD_01 as FL_FIELD_01_PROSPECTO_CAPTACAO,\r\n" + 
						"PC.FL_FIELD_02 as FL_FIELD_02_PROSPECTO_CAPTACAO, \r\n" +
						"PC.FL_FIELD_03 as FL_FIELD_03_PROSPECTO_CAPTACAO, \r\n" + 
						"PC.FL_FIELD_04 as FL_FIELD_04_PROSPECTO_CAPTACAO, \r\n" + 
						"PC.FL_FIELD_05 as FL_FIELD_05_PROSPECTO_CAPTACAO,\r\n" + 
						"PC.FL_FIELD_06 as FL_FIELD_06_PROSPECTO_CAPTACAO,\r\n" + 
						"PC.FL_FIELD_07 as FL_FIELD_07_PROSPECTO_CAPTACAO,\r\n" + 
						"PC.FL_FIELD_08 as FL_FIELD_08_PROSPECTO_CAPTACAO,\r\n" + 
						"PC.FL_FIELD_09 as FL_FIELD_09_PROSPECTO_CAPTACAO,\r\n" + 
						"PC.FL_FIELD_10 as FL_FIELD_10_PROSPECTO_CAPTACAO,\r\n" + 
						"OC.VALOR_A_VISTA_ESTIMADO,\r\n" +
						"OC.FL_FIELD_01 as FL_FIELD_01_OFERTA_CURSO,\r\n" +
						"OC.FL_FIELD_02 as FL_FIELD_02_OFERTA_CURSO,\r\n" +
						"OC.FL_FIELD_03 as FL_FIELD_03_OFERTA_CURSO,\r\n" +
						"OC.FL_FIELD_04 as FL_FIELD_04_OFERTA_CURSO,\r\n" +
						"OC.FL_FIELD_05 as FL_FIELD_05_OFERTA_CURSO,\r\n" +
						"OC.FL_FIELD_06 as FL_FIELD_06_OFERTA_CURSO,\r\n" +
						"OC.FL_FIELD_07 as FL_FIELD_07_OFERTA_CURSO,\r\n" +
						"OC.FL_FIELD_08 as FL_FIELD_08_OFERTA_CURSO,\r\n" +
						"OC.FL_FIELD_09 as FL_FIELD_09_OFERTA_CURSO,\r\n" +
						"OC.FL_FIELD_10 as FL_FIELD_10_OFERTA_CURSO,\r\n" +
						"OO.FL_FIELD_01 as FL_FIELD_01_OPCOES_OFERTA,\r\n" +
						"OO.FL_FIELD_02 as FL_FIELD_02_OPCOES_OFERTA,\r\n" +
						"OO.FL_FIELD_03 as FL_FIELD_03_OPCOES_OFERTA,\r\n" +
						"OO.FL_FIELD_04 as FL_FIELD_04_OPCOES_OFERTA,\r\n" +
						"OO.FL_FIELD_05 as FL_FIELD_05_OPCOES_OFERTA,\r\n" +
						"OO.FL_FIELD_06 as FL_FIELD_06_OPCOES_OFERTA,\r\n" +
						"OO.FL_FIELD_07 as FL_FIELD_07_OPCOES_OFERTA,\r\n" +
						"OO.FL_FIELD_08 as FL_FIELD_08_OPCOES_OFERTA,\r\n" +
						"OO.FL_FIELD_09 as FL_FIELD_09_OPCOES_OFERTA,\r\n" +
						"OO.FL_FIELD_10 as FL_FIELD_10_OPCOES_OFERTA,\r\n" +
						"C.FL_FIELD_01 as FL_FIELD_01_CURSO,\r\n" +
						"C.FL_FIELD_02 as FL_FIELD_02_CURSO,\r\n" +
						"C.FL_FIELD_03 as FL_FIELD_03_CURSO,\r\n" +
						"C.FL_FIELD_04 as FL_FIELD_04_CURSO,\r\n" +
						"C.FL_FIELD_05 as FL_FIELD_05_CURSO,\r\n" +
						"C.FL_FIELD_06 as FL_FIELD_06_CURSO,\r\n" +
						"C.FL_FIELD_07 as FL_FIELD_07_CURSO,\r\n" +
						"C.FL_FIELD_08 as FL_FIELD_08_CURSO,\r\n" +
						"C.FL_FIELD_09 as FL_FIELD_09_CURSO,\r\n" +
						"C.FL_FIELD_10 as FL_FIELD_10_CURSO,\r\n" +
						"T.FL_FIELD_01 as FL_FIELD_01_TURNO,\r\n" +
						"T.FL_FIELD_02 as FL_FIELD_02_TURNO,\r\n" +
						"T.FL_FIELD_03 as FL_FIELD_03_TURNO,\r\n" +
						"T.FL_FIELD_04 as FL_FIELD_04_TURNO,\r\n" +
						"T.FL_FIELD_05 as FL_FIELD_05_TURNO,\r\n" +
						"T.FL_FIELD_06 as FL_FIELD_06_TURNO,\r\n" +
						"T.FL_FIELD_07 as FL_FIELD_07_TURNO,\r\n" +
						"T.FL_FIELD_08 as FL_FIELD_08_TURNO,\r\n" +
						"T.FL_FIELD_09 as FL_FIELD_09_TURNO,\r\n" +
						"T.FL_FIELD_10 as FL_FIELD_10_TURNO,\r\n" +
						"CR.FL_FIELD_01 as FL_FIELD_01_CURRICULO,\r\n" +
						"CR.FL_FIELD_02 as FL_FIELD_02_CURRICULO,\r\n" +
						"CR.FL_FIELD_03 as FL_FIELD_03_CURRICULO,\r\n" +
						"CR.FL_FIELD_04 as FL_FIELD_04_CURRICULO,\r\n" +
						"CR.FL_FIELD_05 as FL_FIELD_05_CURRICULO,\r\n" +
						"CR.FL_FIELD_06 as FL_FIELD_06_CURRICULO,\r\n" +
						"CR.FL_FIELD_07 as FL_FIELD_07_CURRICULO,\r\n" +
						"CR.FL_FIELD_08 as FL_FIELD_08_CURRICULO,\r\n" +
						"CR.FL_FIELD_09 as FL_FIELD_09_CURRICULO,\r\n" +
						"CR.FL_FIELD_10 as FL_FIELD_10_CURRICULO,\r\n" +
						"D.FL_FIELD_01 as FL_FIELD_01_DISCIPLINA,\r\n" +
						"D.FL_FIELD_02 as FL_FIELD_02_DISCIPLINA,\r\n" +
						"D.FL_FIELD_03 as FL_FIELD_03_DISCIPLINA,\r\n" +
						"D.FL_FIELD_04 as FL_FIELD_04_DISCIPLINA,\r\n" +
						"D.FL_FIELD_05 as FL_FIELD_05_DISCIPLINA,\r\n" +
						"D.FL_FIELD_06 as FL_FIELD_06_DISCIPLINA,\r\n" +
						"D.FL_FIELD_07 as FL_FIELD_07_DISCIPLINA,\r\n" +
						"D.FL_FIELD_08 as FL_FIELD_08_DISCIPLINA,\r\n" +
						"D.FL_FIELD_09 as FL_FIELD_09_DISCIPLINA,\r\n" +
						"D.FL_FIELD_10 as FL_FIELD_10_DISCIPLINA,\r\n" +
						"TU.FL_FIELD_01 as FL_FIELD_01_TURMA,\r\n" +
						"TU.FL_FIELD_02 as FL_FIELD_02_TURMA,\r\n" +
						"TU.FL_FIELD_03 as FL_FIELD_03_TURMA,\r\n" +
						"TU.FL_FIELD_04 as FL_FIELD_04_TURMA,\r\n" +
						"TU.FL_FIELD_05 as FL_FIELD_05_TURMA,\r\n" +
						"TU.FL_FIELD_06 as FL_FIELD_06_TURMA,\r\n" +
						"TU.FL_FIELD_07 as FL_FIELD_07_TURMA,\r\n" +
						"TU.FL_FIELD_08 as FL_FIELD_08_TURMA,\r\n" +
						"TU.FL_FIELD_09 as FL_FIELD_09_TURMA,\r\n" +
						"TU.FL_FIELD_10 as FL_FIELD_10_TURMA,\r\n" +
						"TU.FL_FIELD_11 as FL_FIELD_11_TURMA,\r\n" +
						"TU.FL_FIELD_12 as FL_FIELD_12_TURMA,\r\n" +
						"TU.FL_FIELD_13 as FL_FIELD_13_TURMA,\r\n" +
						"TU.FL_FIELD_14 as FL_FIELD_14_TURMA,\r\n" +
						"TU.FL_FIELD_15 as FL_FIELD_15_TURMA,\r\n" +
						"TU.FL_FIELD_16 as FL_FIELD_16_TURMA,\r\n" +
						"TU.FL_FIELD_17 as FL_FIELD_17_TURMA,\r\n" +
						"TU.FL_FIELD_18 as FL_FIELD_18_TURMA,\r\n" +
						"TU.FL_FIELD_19 as FL_FIELD_19_TURMA,\r\n" +
						"TU.FL_FIELD_20 as FL_FIELD_20_TURMA,\r\n" +

						"OC.DESCRICAO_ABREV,OC.ID_SUB_GRUPO_OFERTA,x.BOLETO, \r\n" +
						"(SELECT COUNT(DISTINCT il4.COBRANCA) FROM LY_ITEM_LANC il4 WHERE EXISTS (SELECT 1 FROM LY_ITEM_LANC il3 JOIN LY_COBRANCA c2 ON il3.COBRANCA = c2.COBRANCA WHERE il3.PARCELA = 1 AND il3.ALUNO = co.ALUNO AND il4.BOLETO = il3.BOLETO GROUP BY il3.ALUNO)) AS QTD_BOLETOS, \r\n" +
						"x.RESP,\r\n" +
						"x.COBRANCA, \r\n" +
						"(select VALOR from VW_COBRANCA  where cobranca = x.COBRANCA) AS SALDO, \r\n" +
						"(SELECT COUNT(OFERTA_DE_CURSO) AS NUM_ALUNOS \r\n" +
						"FROM LY_COMPRA_OFERTA \r\n" +
						"WHERE ID_PROSPECTO_CAPTACAO =  CO.ID_PROSPECTO_CAPTACAO \r\n" +
						"AND OFERTA_DE_CURSO = CO.OFERTA_DE_CURSO \r\n" +
						"AND ID_OPCOES_OFERTA = CO.ID_OPCOES_OFERTA \r\n" +
						"AND CONVERT(DATE,DATA_INCLUSAO) =CONVERT(DATE,CO.DATA_INCLUSAO) AND BOLETO = CO.BOLETO) AS NUM_ALUNOS, \r\n" +
						"C.NOME AS NOME_CURSO \r\n" +
						"FROM LY_COMPRA_OFERTA CO \r\n" +
						"INNER JOIN LY_PROSPECTO_CAPTACAO PC ON PC.ID_PROSPECTO_CAPTACAO = CO.ID_PROSPECTO_CAPTACAO \r\n" +
						"INNER JOIN LY_ALUNO A ON A.ALUNO = CO.ALUNO \r\n" +
						"INNER JOIN LY_OFERTA_CURSO OC ON OC.OFERTA_DE_CURSO = CO.OFERTA_DE_CURSO \r\n" +
						"INNER JOIN LY_CURSO C ON C.CURSO = OC.CURSO \r\n" +
						"INNER JOIN LY_TURNO T ON T.TURNO = OC.TURNO \r\n" +
						
						"LEFT JOIN LY_OPCOES_OFERTA OO ON OO.ID_OPCOES_OFERTA = CO.ID_OPCOES_OFERTA \r\n" +
						
						"LEFT JOIN LY_TURMA TU ON TU.DISCIPLINA = OO.DISCIPLINA AND TU.TURMA = OO.TURMA\r\n"
						+ "AND TU.ANO = OO. ANO AND TU.SEMESTRE = OO.SEMESTRE \r\n" +
						
						"LEFT JOIN LY_CURRICULO CR ON CR.CURRICULO = OC.CURRICULO \r\n" +
						"AND CR.TURNO = OC.TURNO \r\n" +
						"AND CR.CURSO = OC.CURSO \r\n" +
						
						"LEFT JOIN LY_DISCIPLINA D ON D.DISCIPLINA = OO.DISCIPLINA \r\n" +
						"LEFT JOIN (SELECT MAX(il2.BOLETO) AS BOLETO, \r\n" +
						"           MAX (IL2.COBRANCA) AS COBRANCA , \r\n" +
						"            MAX(c.RESP) AS RESP, \r\n" +
						"           il2.ALUNO \r\n" +
						"    FROM LY_ITEM_LANC il2 \r\n" +
						"    JOIN LY_COBRANCA c ON il2.COBRANCA = c.COBRANCA \r\n" +
						"    WHERE il2.PARCELA = 1 \r\n" +
						"    GROUP BY il2.ALUNO) x ON co.ALUNO = x.ALUNO \r\n" +
						"WHERE CO.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao \r\n" +
						"ORDER BY CO.OFERTA_DE_CURSO, co.DATA_INCLUSAO DESC, x.boleto,  CO.ID_OPCOES_OFERTA \r\n" +
						
						"";

		// queryAttributes is passed through to the repository as it is, and rows are requested as
		// Ly_compra_oferta.
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_compra_oferta.class, queryAttributes);
	}

	/**
	 * Returns true when at least one purchase exists for this prospect and offering and the
	 * prospect's EMPRESA is null. A purchase of option 5 therefore does not count when
	 * idOpcoesOferta is null.
	 */
	@Override
	public Boolean verificaSeOfertaJahFoiComprada(Long idProspectoCaptacao, Long ofertaDeCurso, Long idOpcoesOferta) {

		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "Prospecto Captação");
		Validacoes.validarCampoObrigatorio(ofertaDeCurso, "Oferta de Curso");
		// Unlike the other two arguments, the option is optional, and its absence changes the
		// query rather than failing.
		Map<String,Object> params = new HashMap<>();

		params.put("idProspectoCaptacao", idProspectoCaptacao);
		params.put("ofertaDeCurso", ofertaDeCurso);

		String sql = " SELECT 1 FROM LY_COMPRA_OFERTA co "
				+ "JOIN LY_PROSPECTO_CAPTACAO pc ON co.ID_PROSPECTO_CAPTACAO = pc.ID_PROSPECTO_CAPTACAO "
				+ " WHERE pc.EMPRESA IS NULL "
				+ " AND co.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao "
				+ " AND co.OFERTA_DE_CURSO = :ofertaDeCurso ";

		//valida a opção da oferta na consulta
		if(!Validacoes.ehNullOuVazio(idOpcoesOferta)) {
			params.put("idOpcoesOferta", idOpcoesOferta);
			sql += " AND co.ID_OPCOES_OFERTA = :idOpcoesOferta ";
		} else {
			// A null bound to "= :idOpcoesOferta" would match no row in SQL, so a missing option
			// is turned into IS NULL and matches only purchases without an option.
			sql += " AND co.ID_OPCOES_OFERTA IS NULL ";
		}

		// True if the query returns any row; the selected value 1 itself is not used.
		return this.getRepositorio().existeRegistroSql(sql, params);
	}



	/**
	 * Lists the offerings with the most purchases among those now inside their DTINI/DTFIM window,
	 * where a null bound leaves that side open, and that have no CONCURSO. Ties on the count go to
	 * the earlier DTINI.
	 */
	@Override
	public List<DataMap> listarOfertasMaisCompradas(Long qtsOferta) {

		// qtsOferta is written into the text because TOP takes a count here rather than a bound
		// parameter. For example, 5 gives "SELECT TOP 5 oc.ID_SUB_GRUPO_OFERTA, ...". A null
		// qtsOferta throws NullPointerException at toString. Each appended piece starts with
		// spaces so that tokens stay separated.
		String sql = new StringBuilder(" SELECT * FROM ( SELECT TOP ")
				.append(qtsOferta.toString())
				.append("    oc.ID_SUB_GRUPO_OFERTA,                                                                                 ")
				.append("    oc.OFERTA_DE_CURSO,                                                                                     ")
				.append("    oc.DTINI,                                                                                               ")
				.append("    oc.DESCRICAO_ABREV,                                                                                     ")
				.append("    oc.DESCRICAO_COMPL,                                                                                     ")
				.append("    COUNT(*) as QTD_VENDAS                                                                                  ")
				.append("  FROM LY_COMPRA_OFERTA co                                                                                  ")
				.append("    JOIN LY_OFERTA_CURSO oc ON co.OFERTA_DE_CURSO = oc.OFERTA_DE_CURSO                                      ")
				.append("  WHERE 1=1                                                                                                 ")
				.append("    AND (oc.DTINI IS NULL OR (GETDATE() >= oc.DTINI))                                                       ")
				.append("    AND (oc.DTFIM IS NULL OR (GETDATE() <= oc.DTFIM))                                                       ")
				//  Somente ofertas que não sejam de concursos
				.append("    AND oc.CONCURSO IS NULL                                                                                 ")
				.append("  GROUP BY oc.OFERTA_DE_CURSO, oc.DTINI, oc.DESCRICAO_ABREV, oc.DESCRICAO_COMPL, oc.ID_SUB_GRUPO_OFERTA     ")
				.append("  ORDER BY COUNT(*) DESC, OC.DTINI ) x                                                                      ")
				.toString();

		// Each DataMap carries the offering columns plus QTD_VENDAS, the number of joined purchase
		// rows in that group.
		List<DataMap> retorno = this.getRepositorio().buscarSqlMap(sql);

		return retorno;
	}
	
	/**
	 * Lists the purchases, with student and person columns, that share a prospect, offering,
	 * option, calendar day and optionally a boleto. These are the same keys NUM_ALUNOS groups by
	 * in listarOfertasCompradas, so the counts and this list line up.
	 */
	@Override
	public List<DataMap> listarAlunosDasComprasDaEmpresa(Long idProspectoCaptacao, Long ofertaDeCurso, Long idOpcoesOferta, Date data, Long boleto) {
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID Prospecto Captação");
		Validacoes.validarCampoObrigatorio(ofertaDeCurso, "Oferta de Curso");
		Validacoes.validarCampoObrigatorio(idOpcoesOferta, "Opção da Oferta");
		// boleto is the only argument that is not required.
		Validacoes.validarCampoObrigatorio(data, "Data da Compra");

		DataMap param = new DataMap();
		param.put("idProspectoCaptacao", idProspectoCaptacao);
		param.put("ofertaDeCurso", ofertaDeCurso);
		param.put("idOpcoesOferta", idOpcoesOferta);
		param.put("data", data);
		// The same boleto name is used twice in the SQL, so one entry fills both places.
		param.put("boleto", boleto);

		// CONVERT(DATE, DATA_INCLUSAO) drops the time of the stored inclusion before it is
		// compared with :data. With a null boleto, ":boleto IS NULL" is true, so purchases with
		// any boleto from that day are returned. SELECT * returns the columns of all three joined
		// tables.
		String sql = " SELECT * FROM LY_COMPRA_OFERTA CO                                     " + 
				"\n\r INNER JOIN LY_ALUNO A ON A.ALUNO = CO.ALUNO                    " + 
				"\n\r INNER JOIN LY_PESSOA P ON P.PESSOA = A.PESSOA                  " + 
				"\n\r WHERE   CO.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao        " + 
				"\n\r AND CO.OFERTA_DE_CURSO = :ofertaDeCurso                        " + 
				"\n\r AND CO.ID_OPCOES_OFERTA = :idOpcoesOferta                      " + 
				"\n\r AND CONVERT(DATE,DATA_INCLUSAO ) = :data                       " + 
				"\n\r AND (CO.BOLETO = :boleto OR :boleto IS NULL)                   " +
				"\n\r";

		// Rows come back as DataMaps, with no typed mapping.
		return this.getRepositorio().buscarSqlMap(sql, param);

	}
	
	/**
	 * Returns quietly for a null entity. Each of the ten fields that is null or empty is skipped.
	 * Any other value is replaced by what validarFlexField returns for table LY_COMPRA_OFERTA and
	 * that column name, so a check can also rewrite a value. Each column name string has to match
	 * the getter and setter in its line.
	 */
	private void validarFlexFields(Ly_compra_oferta entidade) {
		if (Validacoes.ehNullOuVazio(entidade)) {
			return;
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_COMPRA_OFERTA", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}
		

	@Override
	@Transactional
	public Long geraNumPedido() {
		// The year comes from Calendar in the JVM's default time zone.
		Calendar cal = Calendar.getInstance();
		String ano = String.valueOf(cal.get(Calendar.YEAR));

		// The numbering key includes the year, so each year draws from its own sequence.
		String num = servicoNumeracao.getNumero("CompraOferta", ano);

		// Formata o número, colocando o ano com 4 dígitos mais 6 dígitos de número
		String numPedido = ano + "000000";
		//Acrescenta o numero gerado ao final da string
		numPedido = numPedido.substring(0, numPedido.length() - num.length()) + num;

		if (Validacoes.ehNullOuVazio(numPedido)) {
			return null;
		}

		// Ten digits fit in a long. A num that is not numeric makes parseLong throw
		// NumberFormatException.
		return Long.parseLong(numPedido);
	}
	
}
