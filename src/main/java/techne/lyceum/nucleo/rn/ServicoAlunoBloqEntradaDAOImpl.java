/*
 * Checks student entry-block periods before they are saved, and lists all blocks together with the
 * student's name. On insert or update, the validation hook first rejects an end date that comes
 * before the start date. It then queries for another block of the same student whose period
 * overlaps the new one, leaving out the record's own key on update. A null end date counts as an
 * open-ended period. Any conflict raises LyceumException.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoAlunoBloqEntradaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aluno_bloq_entrada;

@Service("servicoAlunoBloqEntradaDAO")
public class ServicoAlunoBloqEntradaDAOImpl extends ServicoAlunoBloqEntradaDAOBase implements ServicoAlunoBloqEntradaDAO {

	@Override
	protected void validarOperacao(Ly_aluno_bloq_entrada entidadeVelha, Ly_aluno_bloq_entrada entidadeNova, OperacaoDAO operacao) {

		// Validar data fim >= data inicio

		if (OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)) {
			// The check runs only when both dates are set. Equal dates pass, because only a
			// negative comparison is rejected.
			if (entidadeNova.getDt_fim() != null && entidadeNova.getDt_inicio() != null) {
				if (entidadeNova.getDt_fim().compareTo(entidadeNova.getDt_inicio()) < 0) {
					throw new LyceumException("Data final não pode ser menor que data inicial.");
				}
			}
		}

		// Verificar se existe algum periodo de bloqueio para o mesmo aluno que esta dentro do novo periodo de bloqueio.
		if (OperacaoDAO.INSERCAO.equals(operacao)) {
			// An existing open-ended block conflicts unless the new block ends on or before its
			// start. An open-ended new block conflicts with any existing block that is still open
			// or ends after the new start. Two closed periods conflict when they strictly overlap.
			// For example, an existing block from day 10 to day 20 and a new one from day 20 to
			// day 30 do not conflict, because 20 < 20 is false.
			String sql = "SELECT 1 FROM Ly_aluno_bloq_entrada        "
					+ "WHERE ALUNO = :aluno                           "
					+ "AND ("
					+ "  (DT_FIM is null and (:fim is null or :fim > DT_INICIO)) or "
					+ " (:fim is null and (DT_FIM is null or DT_FIM > :inicio)) or "
					+ " (DT_FIM is not null and :fim is not null  "
					+ " and ((DT_INICIO < :fim and DT_INICIO > :inicio) or (:inicio < DT_FIM and :fim > DT_INICIO)))         "
					+ ") ";

			Map<String, Object> param = new HashMap<String, Object>();
			param.put("aluno", entidadeNova.getAluno());
			param.put("inicio", entidadeNova.getDt_inicio());
			param.put("fim", entidadeNova.getDt_fim());

			List<Ly_aluno_bloq_entrada> retorno = getRepositorio().buscarSQLDTO(sql, param, Ly_aluno_bloq_entrada.class);

			// Any returned row means an overlap exists.
			if (!Validacoes.ehNullOuVazio(retorno)){
				throw new LyceumException("Já existe bloqueio cadastrado no período informado!");
			}
		}
		if (OperacaoDAO.ALTERACAO.equals(operacao)) {
			// CHAVE <> :chave leaves out the row being edited, so it cannot clash with its own
			// previous dates.
			String sql = "SELECT 1 FROM Ly_aluno_bloq_entrada        "
					+ "WHERE ALUNO = :aluno                          "
					+ "AND CHAVE <> :chave "
					+ "AND ("
					+ "  (DT_FIM is null and (:fim is null or :fim > DT_INICIO)) or "
					+ " (:fim is null and (DT_FIM is null or DT_FIM > :inicio)) or "
					+ " (DT_FIM is not null and :fim is not null  "
					+ " and ((DT_INICIO < :fim and DT_INICIO > :inicio) or (:inicio < DT_FIM and :fim > DT_INICIO)))         "
					+ ") ";

			Map<String, Object> param = new HashMap<String, Object>();
			param.put("aluno", entidadeNova.getAluno());
			param.put("inicio", entidadeNova.getDt_inicio());
			param.put("fim", entidadeNova.getDt_fim());
			param.put("chave", entidadeNova.getChave());

			List<Ly_aluno_bloq_entrada> retorno = getRepositorio().buscarSQLDTO(sql, param, Ly_aluno_bloq_entrada.class);

			if (!Validacoes.ehNullOuVazio(retorno)){
				throw new LyceumException("Já existe bloqueio cadastrado no período informado!");
			}
		}
	}

	@Override
	public List<Ly_aluno_bloq_entrada> listar() {
		// The inner join leaves out blocks whose student has no row in ly_aluno.
		String sql = "select b.*, a.NOME_COMPL from Ly_aluno_bloq_entrada b inner join ly_aluno a on a.aluno = b.aluno order by b.chave";

		return getRepositorio().buscarSQLDTO(sql, Ly_aluno_bloq_entrada.class);
	}

}
