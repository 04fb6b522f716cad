/*
 * Checks sender e-mail records before they are inserted or updated, and reads them back with
 * native SQL Server queries mapped onto Ly_remetente_email through the inherited repository. The
 * general listing joins each record to its user, while the per-user listing keeps only records
 * whose end date has not yet passed.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoRemetenteEmailDAOBase;
import techne.lyceum.nucleo.tabela.Ly_remetente_email;
import techne.lyceum.util.Validacoes;

@Service("ServicoRemetenteEmailDAO")
public class ServicoRemetenteEmailDAOImpl extends ServicoRemetenteEmailDAOBase implements ServicoRemetenteEmailDAO {

	@Override
	protected void validarOperacao(Ly_remetente_email entidadeVelha, Ly_remetente_email entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates are checked; any other operation passes through untouched.
		if (OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)) {
			if (entidadeNova.getData_inicio() != null && entidadeNova.getData_fim() != null) {
				// Equal start and end dates are accepted, because only a strictly earlier end date
				// fails this comparison.
				if (entidadeNova.getData_fim().compareTo(entidadeNova.getData_inicio()) < 0) {
					throw new LyceumException("Data de início não pode ser maior que data de fim.");
				}
			}
			if (!Validacoes.validaEmail(entidadeNova.getRemetente_email())) {
				throw new LyceumException("E-mail inválido.");
			}
		}
	}

	@Override
	public List<Ly_remetente_email> listar() {
		// The inner join leaves out records whose USUARIO has no matching row in usuario; '+'
		// joins the strings in SQL Server.
		StringBuilder sql = new StringBuilder("SELECT r.*, u.usuario + ' - ' + u.nomeusuario as NOME_USUARIO from Ly_remetente_email r ");
		sql.append(" inner join usuario u on u.usuario = r.usuario ");	
		
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_remetente_email.class);
	}

	@Override
	public List<Ly_remetente_email> listar(String usuario) {

		
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		
		StringBuilder sql = new StringBuilder("SELECT REMETENTE_EMAIL, descricao + ' - ' + remetente_email as DESCRICAO ");
		sql.append(" from Ly_remetente_email where USUARIO = :usuario ");
		// DATEADD(dd, DATEDIFF(dd, 0, x), 0) drops the time of day, so the comparison is by
		// calendar date: a record whose end is today at 08:00 is still listed at 17:00 today.
		sql.append(" AND (DATA_FIM IS NULL OR DATEADD(dd, DATEDIFF(dd, 0, DATA_FIM), 0) >= DATEADD(dd, DATEDIFF(dd, 0, getdate()), 0)) ");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("usuario", usuario);
		
		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_remetente_email.class);
	}
}
