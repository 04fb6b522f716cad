package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name "servicoBoleto".
 */
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {
	private Repositorio repositorio;

	/**
	 * True when the candidate already has a boleto barcode for this contest.
	 */
	@Override
	public boolean hasImpressaoBoletoCandidato(String candidato,
			String concurso) {
		// Expects one row per candidate and contest pair.
		String sql = "select " + "\r\n"
				+ "  BOLETO_COD_BARRAS " + "\r\n"
				+ "from " + "\r\n"
				+ "  LY_CANDIDATO " + "\r\n"
				+ "where " + "\r\n"
				+ "  candidato = :candidato " + "\r\n"
				+ "  and concurso = :concurso";

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("candidato", candidato);
		parameters.put("concurso", concurso);

		DataMap retorno = null;

		retorno = repositorio.buscaResultadoUnicoSql(sql, parameters);

		// A candidate's boleto counts as printed only once a barcode has been stored.
		if (Validacoes.ehNullOuVazio(retorno.get("BOLETO_COD_BARRAS"))) {
			return false;
		}

		return true;
	}

	/**
	 * Lists boletos for batch printing. Each filter argument that is null or empty is left out of
	 * the query, and every filter that is given narrows the result.
	 */
	@Override
	@Transactional
	public List<DataMap> listarBoletosImpressaoEmSerie(String conjuntoAluno, String faculdade, String unidadeFisica, String curso,
			String grupoAluno, String depto, String opcaoMatricula, Short ano, Byte periodo, String turma, String serie,
			String turno, Date dataIni, Date dataFim, Long boletoIni, Long boletoFim, String alunoIni, String alunoFim,
			Boolean somenteNaoImpressos, Long banco, String agencia, String conta, String convenio, String nomeAluno,
			String ordem, BigDecimal valorMinimo, Short anoRef, Byte mesRef, Short numCobranca, String codLanc) {
		DataMap param = new DataMap();

		// Range checks run before any SQL is built, and only when both bounds are given; one bound
		// alone is a valid open range.
		if (!Validacoes.ehNullOuVazio(boletoIni) && !Validacoes.ehNullOuVazio(boletoFim) && boletoIni > boletoFim) {
			throw new LyceumException(
					"O valor do campo Boleto Inicial não pode ser maior que o valor do campo Boleto Final");
		}

		if (!Validacoes.ehNullOuVazio(dataIni) && !Validacoes.ehNullOuVazio(dataFim)
				&& dataIni.compareTo(dataFim) > 0) {
			throw new LyceumException(
					"O valor do campo Data Inicial não pode ser maior que o valor do campo Data Final");
		}

		// A reference month only makes sense within a year, so month without year is refused; year
		// alone is allowed.
		if (Validacoes.ehNullOuVazio(anoRef) && !Validacoes.ehNullOuVazio(mesRef)) {
			throw new LyceumException(
					"Se informado o campo Mês Ref. deve ser informado também o campo Ano Ref.");
		}

		// @formatter:off
		String sql = "SELECT DISTINCT CUR.FACULDADE UNIDADE, CUR.COBRAN_DISC, BOL.BOLETO, " + "\n\r"
				+ "BOL.BANCO BANCO, BOL.AGENCIA AGENCIA, BOL.CONTA_BANCO CONTA_BANCO, " + "\n\r"
				+ "BOL.RESP, BOL.DEBITO_AUTOMATICO, FAC.CGC, BANCOS.nome NomeBanco, DATA_PROC, " + "\n\r"
				+ "COB.DATA_DE_VENCIMENTO,RESP.titular NomeSacado, BOL.IMPRESSO, " + "\n\r"
				+ "RESP.endereco EnderecoSacado, RESP.end_num EnderecoNumero, " + "\n\r"
				+ "RESP.end_compl EnderecoCompl, RESP.bairro Bairro, RESP.CEP, " + "\n\r"
				+ "RESP.END_Municipio, NOSSO_NUMERO, ly_conta_banco.titular, " + "\n\r"
				+ "BOL.DEBAUT_BANCO BANCO_RESP, BOL.DEBAUT_AGENCIA AGENCIA_RESP, BOL.DEBAUT_CONTA_BANCO CONTA_RESP, " + "\n\r"
				+ "BOL.DV_AGENCIA DV_AG_RESP, BOL.DV_CONTA DV_CONTA_RESP, " + "\n\r"
				+ "BOL.DV_AGENCIA_CONTA DV_AGCTA_RESP, BOL.OPERACAO OPER_RESP, RESP.CPF_TITULAR, " + "\n\r"
				+ "BOL.CONVENIO ID_INSTITUICAO, BOL.BOLETO_CUMULATIVO, " + "\n\r"
				+ "BOL.IDENT_CLIENTE, " + "\n\r"
				+ "FAC.CCM, ALU.ALUNO, ALU.NOME_COMPL NomeAluno, ALU.TURNO, " + "\n\r"
				+ "ALU.serie, ALU.curso, ALU.turma_pref, MunicAlun.nome MunicAlu, MunicAlun.UF_SIGLA UFAlu, QTD.TOTALUNOS " + "\n\r"
				+ "FROM LY_ITEM_LANC ITEM with (nolock) join LY_BOLETO BOL with (nolock) " + "\n\r"
				+ "on BOL.BOLETO = ITEM.BOLETO  " + "\n\r"
				+ "join LY_COBRANCA COB with (nolock) " + "\n\r"
				+ "on ITEM.COBRANCA = COB.COBRANCA  " + "\n\r"
				+ "join LY_RESP_FINAN RESP with (nolock) " + "\n\r"
				+ "on RESP.RESP = BOL.RESP and  " + "\n\r"
				+ "COB.Resp = Resp.Resp  " + "\n\r"
				+ "join LY_ALUNO ALU with (nolock) " + "\n\r"
				+ "on COB.ALUNO = ALU.ALUNO  " + "\n\r"
				+ "join ly_Curso CUR with (nolock) " + "\n\r"
				+ "on ALU.CURSO = CUR.CURSO  " + "\n\r"
				+ "Join BANCOS with (nolock) " + "\n\r"
				+ "on BOL.BANCO = BANCOS.BANCO  " + "\n\r"
				+ "Join ly_conta_banco with (nolock) " + "\n\r"
				+ "on BOL.BANCO = ly_conta_banco.BANCO and  " + "\n\r"
				+ "BOL.AGENCIA = ly_conta_banco.AGENCIA  and  " + "\n\r"
				+ "BOL.conta_banco = ly_conta_banco.conta_banco  " + "\n\r"
				+ "join LY_FACULDADE FAC with (nolock) " + "\n\r"
				+ "on FAC.FACULDADE = CUR.FACULDADE  " + "\n\r";

		if (!Validacoes.ehNullOuVazio(conjuntoAluno)) {
			sql += "JOIN LY_CONJ_ALUNO CONJ with (nolock) " + "ON CONJ.ALUNO = COB.ALUNO \n\r";
		}

		// This block opens the WHERE clause, so the optional LY_CONJ_ALUNO join must be appended
		// before it. QTD counts distinct students per boleto: a boleto whose items belong to two
		// siblings gets TOTALUNOS = 2.
		sql += 	 "join municipio MunicAlun with (nolock) " + "\n\r"
				+ "on RESP.End_Municipio = MunicAlun.Codigo, " + "\n\r"
				+ "("
					+ "SELECT DISTINCT I.BOLETO, COUNT(DISTINCT(C.ALUNO)) TOTALUNOS   " + "\n\r"
					+ "FROM LY_ITEM_LANC I with (nolock) " + "JOIN LY_COBRANCA C with (nolock) " + "\n\r"
					+ "ON C.COBRANCA = I.COBRANCA  " + "\n\r"
					+ "JOIN LY_BOLETO B with (nolock) " + "\n\r"
					+ "ON b.Boleto = i.Boleto  " + "\n\r"
					+ "GROUP BY I.BOLETO) QTD  " + "\n\r"
				+ "WHERE BOL.BOLETO = QTD.BOLETO " + "\n\r"
				+ "AND BOL.CANCEL_BANCO  = 'N' " + "\n\r"
				+ "AND RESP.DDA = 'N' " + "\n\r"
				+ "AND dbo.fn_Permite_Impressao_Boleto(BOL.banco, BOL.agencia, BOL.conta_banco, BOL.carteira, BOL.data_registro) = 'S' " + "\n\r";

		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += " and CUR.FACULDADE = :faculdade " + "\n\r";
			param.put("faculdade", faculdade);
		}

		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " and ALU.UNIDADE_FISICA = :unidadeFisica " + "\n\r";
			param.put("unidadeFisica", unidadeFisica);
		}

		if (!Validacoes.ehNullOuVazio(numCobranca)) {
			sql += " and COB.NUM_COBRANCA = :numCobranca " + "\n\r";
			param.put("numCobranca", numCobranca);
		}

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " and ALU.curso = :curso " + "\n\r";
			param.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(grupoAluno)) {
			sql += " and ALU.grupo = :grupoAluno " + "\n\r";
			param.put("grupoAluno", grupoAluno);
		}

		// Uses the CONJ alias, which exists only because the join above was added under the same
		// condition; keep the two checks identical.
		if (!Validacoes.ehNullOuVazio(conjuntoAluno)) {
			sql += " and CONJ.CONJ_ALUNO = :conjuntoAluno " + "\n\r";
			param.put("conjuntoAluno", conjuntoAluno);
		}

		if (!Validacoes.ehNullOuVazio(depto)) {
			sql += " and CUR.depto = :depto and CUR.depto is not null " + "\n\r";
			param.put("depto", depto);
		}

		// The match is case-insensitive. Any other value adds no enrollment filter, and ano,
		// periodo and turma are then ignored.
		if (!Validacoes.ehNullOuVazio(opcaoMatricula)
				&& opcaoMatricula.equalsIgnoreCase("MATRICULADOS")) {
			sql += " AND EXISTS (SELECT 1 FROM LY_MATRICULA with (nolock) WHERE ALUNO = ALU.ALUNO " + "\n\r";
			if (!Validacoes.ehNullOuVazio(ano)) {
				sql += " AND ANO = :ano " + "\n\r";
				param.put("ano", ano);
			}

			if (!Validacoes.ehNullOuVazio(periodo)) {
				sql += " AND SEMESTRE = :periodo " + "\n\r";
				param.put("periodo", periodo);
			}

			if (!Validacoes.ehNullOuVazio(turma)) {
				sql += " AND TURMA = :turma " + "\n\r";
				param.put("turma", turma);
			}
			// The closing parenthesis must come after the optional conditions, which all belong
			// inside the EXISTS subquery.
			sql += ")" + "\n\r";
		}

		if (!Validacoes.ehNullOuVazio(opcaoMatricula)
				&& opcaoMatricula.equalsIgnoreCase("PRE-MATRICULADOS")) {
			sql += " AND EXISTS (SELECT 1 FROM LY_PRE_MATRICULA with (nolock) WHERE ALUNO = ALU.ALUNO " + "\n\r";
			if (!Validacoes.ehNullOuVazio(ano)) {
				sql += " AND ANO = :ano " + "\n\r";
				param.put("ano", ano);
			}

			if (!Validacoes.ehNullOuVazio(periodo)) {
				sql += " AND SEMESTRE = :periodo " + "\n\r";
				param.put("periodo", periodo);
			}

			if (!Validacoes.ehNullOuVazio(turma)) {
				sql += " AND TURMA = :turma " + "\n\r";
				param.put("turma", turma);
			}
			sql += ")" + "\n\r";
		}

		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += " and ALU.serie = :serie " + "\n\r";
			param.put("serie", serie);
		}

		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " and ALU.turno = :turno " + "\n\r";
			param.put("turno", turno);
		}

		if (!Validacoes.ehNullOuVazio(dataIni)) {
			sql += " and COB.DATA_DE_VENCIMENTO >= :dataIni " + "\n\r";
			param.put("dataIni", dataIni);
		}

		if (!Validacoes.ehNullOuVazio(dataFim)) {
			sql += " and COB.DATA_DE_VENCIMENTO <= :dataFim " + "\n\r";
			param.put("dataFim", dataFim);
		}

		if (!Validacoes.ehNullOuVazio(anoRef)) {
			sql += " and COB.ANO = :anoRef " + "\n\r";
			param.put("anoRef", anoRef);
		}

		if (!Validacoes.ehNullOuVazio(mesRef)) {
			sql += " and COB.MES = :mesRef " + "\n\r";
			param.put("mesRef", mesRef);
		}

		if (!Validacoes.ehNullOuVazio(boletoIni)) {
			sql += " and BOL.BOLETO >= :boletoIni " + "\n\r";
			param.put("boletoIni", boletoIni);
		}

		if (!Validacoes.ehNullOuVazio(boletoFim)) {
			sql += " and BOL.BOLETO <= :boletoFim " + "\n\r";
			param.put("boletoFim", boletoFim);
		}

		if (!Validacoes.ehNullOuVazio(alunoIni)) {
			sql += " and ALU.ALUNO >= :alunoIni " + "\n\r";
			param.put("alunoIni", alunoIni);
		}

		if (!Validacoes.ehNullOuVazio(alunoFim)) {
			sql += " and ALU.ALUNO <= :alunoFim " + "\n\r";
			param.put("alunoFim", alunoFim);
		}

		// A null flag counts as false. The literal needs no bound parameter.
		if (!Validacoes.ehNullOuVazio(somenteNaoImpressos) && somenteNaoImpressos) {
			sql += " and BOL.Impresso = 'N' " + "\n\r";
		}

		if (!Validacoes.ehNullOuVazio(banco)) {
			sql += " and BOL.Banco = :banco " + "\n\r";
			param.put("banco", banco);
		}

		if (!Validacoes.ehNullOuVazio(agencia)) {
			sql += " and BOL.agencia = :agencia " + "\n\r";
			param.put("agencia", agencia);
		}

		if (!Validacoes.ehNullOuVazio(conta)) {
			sql += " and BOL.conta_banco = :conta " + "\n\r";
			param.put("conta", conta);
		}

		if (!Validacoes.ehNullOuVazio(convenio)) {
			sql += " and BOL.CONVENIO = :convenio " + "\n\r";
			param.put("convenio", convenio);
		}

		if (!Validacoes.ehNullOuVazio(nomeAluno)) {
			// This is a lower bound on the upper-cased name, not a substring match. The value is
			// compared exactly as passed in, so a lower-case argument sorts after upper-case
			// names.
			sql += " and UPPER(ALU.nome_compl) >= :nomeAluno " + "\n\r";
			param.put("nomeAluno", nomeAluno);
		}

		if (!Validacoes.ehNullOuVazio(valorMinimo)) {
			// The filter applies to single item lines, not the boleto total. Items of 30 and 80
			// with a minimum of 50 still list the boleto, through the 80 line.
			sql += " AND ITEM.VALOR >= :valorMinimo " + "\n\r";
			param.put("valorMinimo", valorMinimo);
		}
		
		if (!Validacoes.ehNullOuVazio(codLanc)) {
			sql += "AND ITEM.CODIGO_LANC = :codLanc " + "\n\r";
			param.put("codLanc", codLanc);
		}

		// Only "1" to "5" have their own order; any other value falls to the same default as an
		// empty ordem. Under SELECT DISTINCT every ORDER BY column must also be selected, so a new
		// sort column has to be added to the select list.
		if (!Validacoes.ehNullOuVazio(ordem)) {
			switch (ordem) {
				case "1" :
					sql +="  ORDER BY ALU.ALUNO, BOL.BOLETO, TOTALUNOS " + "\n\r";
					break;
				case "2" :
					sql +="  ORDER BY CUR.FACULDADE, ALU.CURSO, ALU.TURNO, ALU.SERIE, ALU.TURMA_PREF, ALU.ALUNO, TOTALUNOS " + "\n\r";
					break;
				case "3" :
					sql +="  ORDER BY CUR.FACULDADE, ALU.CURSO, ALU.TURNO, ALU.SERIE, ALU.TURMA_PREF, ALU.NOME_COMPL, TOTALUNOS " + "\n\r";
					break;
				case "4" :
					sql +="  ORDER BY CUR.FACULDADE, ALU.CURSO, ALU.SERIE, ALU.TURMA_PREF, ALU.NOME_COMPL, TOTALUNOS " + "\n\r";
					break;
				case "5" :
					sql +="  ORDER BY ALU.CURSO, ALU.NOME_COMPL, BOL.BOLETO, TOTALUNOS " + "\n\r";
					break;
				default:
					sql +="  ORDER BY ALU.CURSO, ALU.TURNO, ALU.NOME_COMPL, BOL.BOLETO, TOTALUNOS " + "\n\r";
					break;
			};
		} else {
			sql +="  ORDER BY ALU.CURSO, ALU.TURNO, ALU.NOME_COMPL, BOL.BOLETO, TOTALUNOS " + "\n\r";
		}

		// @formatter:on
		return repositorio.buscarSqlMap(sql, param);
	}

	/**
	 * Returns TRUE when the boleto's charges have a credit not tied to any boleto and not listed
	 * as removed, or when the document value is zero.
	 */
	@Override
	public Boolean validaPagamentoBoleto(Long codBoleto) {
		// The code is required before either query runs.
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");

		String sSQL = "";
		Boolean validaPagamentoBoleto = Boolean.FALSE;
		List<DataMap> dmResultado = null;

		sSQL = " SELECT 1 Resultado FROM LY_ITEM_LANC il, LY_ITEM_CRED ic "
			 + " WHERE il.COBRANCA = ic.COBRANCA AND ic.BOLETO IS NULL "
			 + " AND il.BOLETO = :codBoleto "
			 + " AND NOT EXISTS (SELECT 1 FROM VW_LANC_CREDITO_REMOVIDO WHERE LANC_CRED=ic.LANC_CRED) ";

		Map<String, Object> params = new HashMap<>();
		params.put("codBoleto", codBoleto);

		StringBuilder query = new StringBuilder(sSQL);

		dmResultado = repositorio.buscarSqlMap(query.toString(), params);

		BigDecimal valorDoc = obtemValorDoc(codBoleto);

		// Exact comparison, so only a value of exactly zero (0.00 included) passes; 0.01 does not.
		if (!Validacoes.ehNullOuVazio(dmResultado) || valorDoc.doubleValue() == 0) {
			validaPagamentoBoleto = Boolean.TRUE;
		}
		return validaPagamentoBoleto;
	}

}
