/*
 * Queries and guards movement errors. Each listing builds SQL text from its non-empty arguments,
 * binds them as named parameters and hands both to the repository, which returns DTOs or DataMap
 * rows. On updates, validarOperacao refuses to mark an error 'N' while an unreversed payment link
 * exists, and it stamps the current user and time whenever E_LYCEUM changes.
 * verificaSeInconsistenciaJaEstAssociada throws a LyceumException when any payment link exists.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.Globals;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoErroMovimentoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_erro_movimento;

@Service("servicoErroMovimentoDAO")
public class ServicoErroMovimentoDAOImpl extends ServicoErroMovimentoDAOBase implements ServicoErroMovimentoDAO {

	ServicoData	servicoData;

	@Autowired
	Repositorio repositorio;

	@Override
	public List<Ly_erro_movimento> listarErroMovimento(String nossoNumero, Date dataInicial, String motivo, String origem,
	    Date dataFinal, String situacao, Long lote, Short banco, String agencia, String conta, QueryAttributes queryAttributes) {

		// ORIGEM turns DEB_AUTOM into a label: 'S' is automatic debit, 'N' is bank return, and
		// anything else is empty; WHERE 1 = 1 lets each optional filter begin with AND.
		String sql = "SELECT *, \n" + " CASE DEB_AUTOM \n" + " WHEN 'S' THEN 'Débito automático' \n" + " WHEN 'N' THEN 'Retorno bancário' \n"
		    + " ELSE '' END AS ORIGEM \n" + " FROM LY_ERRO_MOVIMENTO \n" + " WHERE 1 = 1 \n";

		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(nossoNumero)) {
			sql += " AND NOSSO_NUMERO = :nossoNumero \n";
			params.put("nossoNumero", nossoNumero);
		}

		// Both date bounds are inclusive here, so an insertion exactly at dataFinal is listed.
		if (!Validacoes.ehNullOuVazio(dataInicial)) {
			sql += " AND DT_INSERCAO >= :dataInicial \n";
			params.put("dataInicial", dataInicial);
		}

		if (!Validacoes.ehNullOuVazio(motivo)) {
			sql += " AND MOTIVO = :motivo \n";
			params.put("motivo", motivo);
		}

		if (!Validacoes.ehNullOuVazio(origem)) {
			sql += " AND DEB_AUTOM = :origem \n";
			params.put("origem", origem);
		}

		if (!Validacoes.ehNullOuVazio(dataFinal)) {
			sql += " AND DT_INSERCAO <= :dataFinal \n";
			params.put("dataFinal", dataFinal);
		}

		// Only the two exact labels filter; any other situacao adds nothing. A link counts only
		// while its DT_ESTORNO is null.
		if (!Validacoes.ehNullOuVazio(situacao)) {
			if ("Corrigidos".equals(situacao)) {
				// Corrected means either a Lyceum error with an unreversed payment link or an
				// error flagged E_LYCEUM 'N'; the outer parentheses keep the OR from escaping the
				// preceding ANDs.
				sql += " AND ((E_LYCEUM = 'S' AND EXISTS (SELECT 1 FROM LY_ERRO_MOV_PAGAMENTO WHERE DT_ESTORNO IS NULL AND ERRO_MOV = LY_ERRO_MOVIMENTO.ERRO_MOV)) OR E_LYCEUM = 'N') \n";
			} else if ("Não Corrigidos".equals(situacao)) {
				// Not corrected is the complement within E_LYCEUM 'S': no unreversed link yet.
				sql += " AND E_LYCEUM = 'S' AND NOT EXISTS (SELECT 1 FROM LY_ERRO_MOV_PAGAMENTO WHERE DT_ESTORNO IS NULL AND ERRO_MOV = LY_ERRO_MOVIMENTO.ERRO_MOV) \n";

			}
		}

		if (!Validacoes.ehNullOuVazio(lote)) {
			// These fragments have no leading space and rely on the previous fragment ending in a
			// newline.
			sql += "AND LOTE = :lote \n";
			params.put("lote", lote);
		}

		if (!Validacoes.ehNullOuVazio(banco)) {
			sql += "AND BANCO = :banco \n";
			params.put("banco", banco);
		}

		if (!Validacoes.ehNullOuVazio(agencia)) {
			sql += "AND AGENCIA = :agencia \n";
			params.put("agencia", agencia);
		}

		if (!Validacoes.ehNullOuVazio(conta)) {
			// This fragment ends without a newline, so it must stay last or gain a separator
			// before more SQL is appended.
			sql += "AND CONTA_BANCO = :conta";
			params.put("conta", conta);
		}

		List<Ly_erro_movimento> retorno = (List<Ly_erro_movimento>) getRepositorio().buscarSQLDTO(sql, params, Ly_erro_movimento.class,
		    queryAttributes);

		return retorno;
	}

	@Override
	protected void validarOperacao(Ly_erro_movimento entidadeVelha, Ly_erro_movimento entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.ALTERACAO) {

			HadesPrincipal principal = Globals.getRequestPrincipal();

			// Setting the flag to 'N', in any letter case, is refused while a payment link without
			// DT_ESTORNO exists for this error.
			if ("N".equalsIgnoreCase(entidadeNova.getE_lyceum())) {

				String existePagamento = "SELECT 1 \n"
				    + " FROM LY_ERRO_MOV_PAGAMENTO \n"
				    + " WHERE DT_ESTORNO IS NULL \n"
				    + " AND ERRO_MOV = :idErroMovimento ";

				Map<String, Object> params = new HashMap<String, Object>();
				params.put("idErroMovimento", entidadeNova.getErro_mov());

				if (!Validacoes.ehNullOuVazio(getRepositorio().buscarSql(existePagamento, params))) {
					throw new LyceumException("Não é possível marcar a Inconsistência: Existe um pagamento associado a ela.");
				}
			}
			
			// Objects.equals tolerates null on either side; the audit user and date are written
			// only when the flag actually changes, e.g. 'S' to 'N', not on other edits.
			if(!Objects.equals(entidadeNova.getE_lyceum(), entidadeVelha.getE_lyceum())){
				entidadeNova.setUsu_alt_e_lyceum(principal.getUsuario());
				entidadeNova.setDt_alt_e_lyceum(new Date());
			}

		}
	}

	@Override
	public List<DataMap> listarMotivos(Date dataInicio, Date dataFinal) {

		String sql = " SELECT DISTINCT MOTIVO AS motivo \n" + " FROM LY_ERRO_MOVIMENTO \n" + " WHERE 1=1 ";

		Map<String, Object> params = new HashMap<String, Object>();

		// Unlike listarErroMovimento, these bounds are exclusive, so a motive inserted exactly at
		// dataInicio or dataFinal is left out.
		if (!Validacoes.ehNullOuVazio(dataInicio)) {

			sql += " AND DT_INSERCAO > :dataInicio \n ";
			params.put("dataInicio", dataInicio);
		}

		if (!Validacoes.ehNullOuVazio(dataFinal)) {
			sql += " AND DT_INSERCAO < :dataFinal \n ";
			params.put("dataFinal", dataFinal);
		}

		sql += " ORDER BY MOTIVO ";

		return getRepositorio().buscarSqlMap(sql, params);

	}

	@Override
	public List<DataMap> listarBancos() {

		// nomeConcat joins code and name with ' - ' using T-SQL CONVERT and string +; DISTINCT
		// collapses a bank with several accounts into one row.
		String sql = " SELECT DISTINCT C.BANCO AS banco, CONVERT(VARCHAR(10), C.BANCO) + ' - ' + B.NOME AS nomeConcat \n" + " FROM LY_CONTA_BANCO C \n" + " INNER JOIN HD_BANCO B \n"
		    + " ON B.BANCO = C.BANCO ";
		return getRepositorio().buscarSqlMap(sql);
	}

	@Override
	public List<DataMap> listarAgencias(Short banco) {

		// Joins on bank and agency together and returns one row per account of the bank, so an
		// agency with two accounts appears twice.
		String sql = "SELECT A.AGENCIA AS agencia, CONVERT(VARCHAR(10), A.AGENCIA) + ' - ' + A.NOME AS agConcat \n" + " FROM LY_CONTA_BANCO C \n" + " INNER JOIN HD_AGENCIA A \n"
		    + " ON A.AGENCIA = C.AGENCIA AND A.BANCO = C.BANCO \n" + " WHERE C.BANCO = :banco \n" + " ORDER BY A.NOME ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("banco", banco);

		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public void verificaSeInconsistenciaJaEstAssociada(Long erroMov) {

		// Unlike validarOperacao, reversed links count too, since DT_ESTORNO is not checked.
		String sql = " SELECT ERRO_MOV FROM LY_ERRO_MOV_PAGAMENTO WHERE ERRO_MOV = :erroMov ";

		DataMap params = new DataMap();
		params.put("erroMov", erroMov);

		List<DataMap> existe = getRepositorio().buscarSqlMap(sql, params);

		if (!Validacoes.ehNullOuVazio(existe)) {
			throw new LyceumException("Inconsistência já está associada a pagamento. Verifique os pagamentos associados.");
		}

	}

	@Override
	public List<DataMap> listarContas(String agencia) {
		// Accounts are matched by agency code alone, not by bank.
		String sql = "SELECT CONTA_BANCO AS conta, CONVERT(VARCHAR(10), CONTA_BANCO) + ' - ' + TITULAR AS cConcat \n" + " FROM LY_CONTA_BANCO \n" + " WHERE AGENCIA = :agencia ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("agencia", agencia);

		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> listarAlunos(String codAluno, String nomeAluno, String resp) {
		String sql = "SELECT * FROM VW_ALUNO WHERE 1=1 ";

		DataMap params = new DataMap();

		// Filters combine with AND; resp keeps only the students tied to that financial
		// responsible.
		if (!Validacoes.ehNullOuVazio(resp)) {
			sql += " AND ALUNO IN (SELECT ALUNO FROM VW_ALUNO_RESP_FINAN WHERE RESP = :resp) ";
			params.put("resp", resp);
		}
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			sql += " AND ALUNO = :codAluno";
			params.put("codAluno", codAluno);
		}
		if (!Validacoes.ehNullOuVazio(nomeAluno)) {
			sql += " AND NOME_COMPL like :nomeAluno ";
			// Wrapped in % for a substring match, so 'Silva' matches any full name containing it.
			params.put("nomeAluno", "%" + nomeAluno + "%");
		}

		sql += " ORDER BY ALUNO ";

		return getRepositorio().buscarSqlMap(sql, params);
	}

	@Override
	public List<DataMap> listarBoletos(String resp, String aluno) {
		String sql = "SELECT BOLETO, RESP, BOLETO AS DESCR FROM LY_BOLETO WHERE 1=1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(resp)) {
			sql += " AND RESP = :resp";
			params.put("resp", resp);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			// With resp, boletos stay limited to that resp, and the resp must hold billed items
			// from the student's charges; without resp, a boleto must itself appear on an item of
			// the student's charges.
			if (!Validacoes.ehNullOuVazio(resp)) {
				sql += " AND RESP IN (select distinct resp From ly_item_lanc where cobranca in  (select distinct cobranca from ly_cobranca where aluno = :aluno and  resp = :resp) and boleto is not null) ";
				params.put("aluno", aluno);
				params.put("resp", resp);
			} else {
				sql += " AND BOLETO IN (select distinct boleto From ly_item_lanc where cobranca in  (select distinct cobranca from ly_cobranca where aluno = :aluno )  and boleto is not null) ";
				params.put("aluno", aluno);

			}
		}

		sql += " ORDER BY BOLETO DESC ";

		return getRepositorio().buscarSqlMap(sql, params);
	}
}
