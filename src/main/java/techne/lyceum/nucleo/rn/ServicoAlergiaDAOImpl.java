/*
 * Spring service for Ly_alergia rows that keeps descriptions unique on insert and update and lists
 * all rows ordered by the alergia id. Both checks go through existeAlergia, which is given the id
 * of the row being changed so that row does not match itself.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoAlergiaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_alergia;
import techne.lyceum.util.Validacoes;

@Service("ServicoAlergiaDAO")
public class ServicoAlergiaDAOImpl extends ServicoAlergiaDAOBase implements ServicoAlergiaDAO {

		@Override
		protected void validarOperacao(Ly_alergia entidadeVelha, Ly_alergia entidadeNova, OperacaoDAO operacao) {

			// On insert there is no existing row to exclude, so null is passed and any row with
			// the same description conflicts.
			if (OperacaoDAO.INSERCAO.equals(operacao)) {
				if(existeAlergia(entidadeNova.getDescricao(), null)) {
					throw new LyceumException("Já existe uma alergia cadastrada com essa descrição.");
				}
			} else if (OperacaoDAO.ALTERACAO.equals(operacao)) {
				// On update the old row's id is passed, so only other rows with the same
				// description conflict.
				if(existeAlergia(entidadeNova.getDescricao(),entidadeVelha.getAlergia())) {
					throw new LyceumException("Já existe uma alergia cadastrada com essa descrição.");
				}
			}
		}

		private boolean existeAlergia(String descricao, Long alergia) {
			// An empty description fails here, before the query runs.
			Validacoes.validarCampoObrigatorio(descricao, "Descrição da Alergia");

			// With :alergia null, the whole OR is true and only the description counts. With
			// :alergia 7, a match on row 7 itself is ignored.
			String consulta = "SELECT 1 from ly_alergia " +
								"where descricao = :descricao " +
								" and ( :alergia is null or alergia <> :alergia) " ;

			Map<String,Object> params = new HashMap<>();
			params.put("descricao", descricao);
			params.put("alergia", alergia);

			return getRepositorio().existeRegistroSql(consulta, params);
		}

		@Override
		public List<Ly_alergia> listar() {
			StringBuilder sql = new StringBuilder(
					"SELECT * from Ly_alergia order by alergia ");
			return getRepositorio().buscarSQLDTO(sql.toString(), Ly_alergia.class);
		}

}
