/*
 * Reads and validates scholarship promotion rows from LY_BOLSA_PROMOCAO. listarBolsaPromocao
 * builds one native SQL query from a fixed select with joins, then appends an AND clause and a
 * named parameter for each filter that is given. obterBolsaPromocao fetches one row by its id.
 * validarOperacao receives the old and new entity plus the operation; it checks only insertions
 * and changes, gathering every rule broken into one LyceumException.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoBolsaPromocaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_bolsa_promocao;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoBolsaPromocaoDAO")
public class ServicoBolsaPromocaoDAOImpl extends ServicoBolsaPromocaoDAOBase implements ServicoBolsaPromocaoDAO {

	@Override
	public List<Ly_bolsa_promocao> listarBolsaPromocao(String aluno, boolean verApenasAtivas, String unidadeEnsino, String unidadeFisica, String curso, String turno, String curriculo) {

		StringBuilder sqlSB = new StringBuilder();
		// Percentual values are stored as fractions, so VALORCEM scales them by 100 (0.25 becomes
		// 25) and DESCR_CONCAT builds a label such as type + ' - Percentual - 25.00'; Valor rows
		// keep the raw amount.
		sqlSB.append("SELECT B.*, T.DESCRICAO AS DESCR_TIPOBOLSA, UE.NOME_COMP AS DESCR_UE, TUR.DESCRICAO as DESCR_TURNO, C.NOME AS DESCR_CURSO, UF.NOME_COMP AS DESCR_UF, \n");
		sqlSB.append(" CASE B.PERC_VALOR \n");
		sqlSB.append(" WHEN 'Percentual' THEN B.VALOR*100 \n");
		sqlSB.append(" ELSE VALOR END AS VALORCEM, \n");
		sqlSB.append(" CASE B.PERC_VALOR \n");
		sqlSB.append(" WHEN 'Percentual' THEN (B.TIPO_BOLSA + ' - ' + B.PERC_VALOR + ' - ' + CONVERT(varchar(20), " + " CAST(B.VALOR*100 AS NUMERIC(8,2)))) \n");
		sqlSB.append(" ELSE (B.TIPO_BOLSA + ' - ' + B.PERC_VALOR + ' - ' + CONVERT(varchar(20), " + " CAST(B.VALOR AS NUMERIC(8,2)))) END AS DESCR_CONCAT \n");
		sqlSB.append(" FROM LY_BOLSA_PROMOCAO B \n");
		// The INNER JOIN drops promotions whose type has no LY_TIPO_BOLSA row, while the LEFT
		// JOINs keep promotions with no unit, turn or course and leave their descriptions null.
		sqlSB.append(" INNER JOIN LY_TIPO_BOLSA T ON B.TIPO_BOLSA = T.TIPO_BOLSA \n");
		sqlSB.append(" LEFT JOIN LY_TURNO TUR ON B.TURNO = TUR.TURNO \n");
		sqlSB.append(" LEFT JOIN VW_UNIDADE_ENSINO UE ON B.UNIDADE_ENS = UE.FACULDADE \n");
		sqlSB.append(" LEFT JOIN VW_CURSO C ON B.CURSO = C.CURSO \n");
		sqlSB.append(" LEFT JOIN VW_UNIDADE_FISICA UF ON B.UNIDADE_FIS = UF.FACULDADE \n");
		// The always-true condition lets every optional filter below start with AND, whichever
		// filters are present.
		sqlSB.append(" WHERE 1 = 1 \n ");
		String sql = sqlSB.toString();

		Map<String, Object> params = new HashMap<String, Object>();

		// A null start or end date counts as an open bound. The date without time makes a
		// promotion whose last validity day is today still count as active.
		if (verApenasAtivas) {
			sql += " AND (B.DTINI_VALIDADE IS NULL OR B.DTINI_VALIDADE <= :dataHoje )";
			sql += " AND (B.DTFIM_VALIDADE IS NULL OR B.DTFIM_VALIDADE >= :dataHoje )";
			params.put("dataHoje", DataUtil.dataFormatadaSemHoraParaDate(new Date()));
		}

		// For a student, a null column means the promotion applies to everyone; otherwise it must
		// match the faculty of the student's course, course, turn and curriculum. The one :aluno
		// parameter serves all four subqueries.
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND (B.UNIDADE_ENS IS NULL OR B.UNIDADE_ENS = (SELECT CUR.FACULDADE FROM LY_CURSO CUR INNER JOIN LY_ALUNO A ON A.CURSO = CUR.CURSO WHERE A.ALUNO = :aluno)) \n ";
			sql += " AND (B.CURSO IS NULL OR B.CURSO = (SELECT CURSO FROM LY_ALUNO WHERE ALUNO = :aluno)) \n ";
			sql += " AND (B.TURNO IS NULL OR B.TURNO = (SELECT TURNO FROM LY_ALUNO WHERE ALUNO = :aluno)) \n ";
			sql += " AND (B.CURRICULO IS NULL OR B.CURRICULO = (SELECT CURRICULO FROM LY_ALUNO WHERE ALUNO = :aluno)) \n ";
			params.put("aluno", aluno);
		}

		// These explicit filters use plain equality, so unlike the student filter they exclude
		// promotions whose column is null. Empty strings count as absent.
		if (!Validacoes.ehNullOuVazio(unidadeEnsino)) {
			sql += " AND (B.UNIDADE_ENS = :unidadeEnsino) \n ";
			params.put("unidadeEnsino", unidadeEnsino);
		}
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += " AND (B.UNIDADE_FIS = :unidadeFisica) \n ";
			params.put("unidadeFisica", unidadeFisica);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND (B.CURSO = :curso) \n ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND (B.TURNO = :turno) \n ";
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND (B.CURRICULO = :curriculo) \n ";
			params.put("curriculo", curriculo);
		}

		// Columns, including the computed aliases, are mapped onto Ly_bolsa_promocao.
		return getRepositorio().buscarSQLDTO(sql, params, Ly_bolsa_promocao.class);
	}

	@Override
	public Ly_bolsa_promocao obterBolsaPromocao(Long idBolsaPromocao) {
		String sql = "SELECT * \n"
				+ "FROM LY_BOLSA_PROMOCAO \n"
				+ "WHERE ID_BOLSA_PROMOCAO = :idBolsaPromocao";

		Map<String, Object> params = new HashMap<>();
		params.put("idBolsaPromocao", idBolsaPromocao);
		// The id is the key, so at most one row matches.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_bolsa_promocao.class);

	}

	@Override
	protected void validarOperacao(Ly_bolsa_promocao entidadeVelha, Ly_bolsa_promocao entidadeNova, OperacaoDAO operacao) {

		// Deletions pass without any check.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Messages from the range checks below collect in this one exception, so a single
			// throw reports every broken rule together.
			LyceumException lyceumException = new LyceumException();

			//validar campos obrigatórios
			Validacoes.validarCampoObrigatorio(entidadeNova, "Dados da Promoção", lyceumException);
			Validacoes.validarCampoObrigatorio(entidadeNova.getDescricao(), "Descrição");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAnoini(), "Ano Inicial");
			Validacoes.validarCampoObrigatorio(entidadeNova.getMesini(), "Mês Inicial");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTipo_bolsa(), "Tipo");
			Validacoes.validarCampoObrigatorio(entidadeNova.getValor(), "Valor");

			Validacoes.lancarLyceumException(lyceumException);

			//Mês inicial entre 1 e 12
			if (entidadeNova.getMesini() <= 0 || entidadeNova.getMesini() > 12) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoBolsaPromocaoDAO.validarOperacao.mes.inicial.valido"));
			}

			//Mês final entre 1 e 12
			if (entidadeNova.getMesfim() != null && (entidadeNova.getMesfim() < 1 || entidadeNova.getMesfim() > 12)) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoBolsaPromocaoDAO.validarOperacao.mes.final.valido"));
			}

			//ano inicial >= 1900
			if (entidadeNova.getAnoini() < 1900) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoBolsaPromocaoDAO.validarOperacao.ano.valido"));
			}

			//Ano e mes final deve ser posterior ao ano e mês inicial
			if (entidadeNova.getAnofim() != null && entidadeNova.getMesfim() != null) {
				// equals compares the Integer values rather than the references. In the same year,
				// start month 5 and end month 4 is rejected, while equal months pass.
				if (entidadeNova.getAnoini() > entidadeNova.getAnofim() || (entidadeNova.getAnoini().equals(entidadeNova.getAnofim()) && entidadeNova.getMesini() > entidadeNova.getMesfim())) {
					lyceumException.addMessage(MensagemLyceum.get("ServicoBolsaPromocaoDAO.validarOperacao.ano.mes.fim.deve.ser.posterior.ou.igual.ano.mes.inicio"));
				}
			}

			//validade da bolsa: data inicial <= data final
			if (entidadeNova.getDtini_validade() != null && entidadeNova.getDtfim_validade() != null) {
				// before is strict, so equal start and end validity dates are accepted.
				if (entidadeNova.getDtfim_validade().before(entidadeNova.getDtini_validade())) {
					lyceumException.addMessage(MensagemLyceum.get("ServicoBolsaPromocaoDAO.validarOperacao.data.validade.inicial.maior.que.data.validade.final"));
				}
			}
			//validade do desconto: data inicial <= data final
			if (entidadeNova.getDtini() != null && entidadeNova.getDtfim() != null) {
				if (entidadeNova.getDtfim().before(entidadeNova.getDtini())) {
					lyceumException.addMessage(MensagemLyceum.get("ServicoBolsaPromocaoDAO.validarOperacao.data.inicial.maior.que.data.final"));
				}
			}

			//Tipo de bolsa percentual: valor deve estar entre 0 e 1 (0% a 100%)
			if (entidadeNova.getPerc_valor().equals("Percentual") && (entidadeNova.getValor().doubleValue() < 0 || entidadeNova.getValor().compareTo(BigDecimal.ONE) > 0)) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoBolsaPromocaoDAO.validarOperacao.tipo.bolsa.percentual.maior.que.cem"));
			}

			//Tipo de bolsa VALOR: valor não pode ser negativo
			if (entidadeNova.getPerc_valor().equals("Valor") && entidadeNova.getValor().doubleValue() < 0) {
				lyceumException.addMessage(MensagemLyceum.get("ServicoBolsaPromocaoDAO.validarOperacao.tipo.bolsa.valor.excede.seu.limite"));
			}
			// Thrown once, after every range rule has had its chance to add a message.
			Validacoes.lancarLyceumException(lyceumException);
		}
	}

}
