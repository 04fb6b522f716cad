/*
 * Enforces unique disease descriptions on insert and update, and lists every Ly_doenca row ordered
 * by its doenca id. Both uniqueness paths share one parameterised existence query.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoDoencaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_doenca;
import techne.lyceum.util.Validacoes;

@Service("ServicoDoencaDAO")
public class ServicoDoencaDAOImpl extends ServicoDoencaDAOBase implements ServicoDoencaDAO {

	@Override
	protected void validarOperacao(Ly_doenca pEntidadeVelha, Ly_doenca pEntidadeNova, OperacaoDAO pOperacao) {
		
		if (OperacaoDAO.INSERCAO.equals(pOperacao)) {
			// On insert the entity has no row of its own yet, so a null id makes the query match
			// any row with the same description.
			if (existeDoenca(pEntidadeNova.getDescricao(), null)) {
				throw new LyceumException("Já existe uma doença cadastrada com essa descrição.");
			}
		} else if (OperacaoDAO.ALTERACAO.equals(pOperacao)) {
			// On update the old entity's id is passed so the row being edited does not count as
			// its own duplicate. Keeping the description a disease already has is therefore
			// accepted.
			if (existeDoenca(pEntidadeNova.getDescricao(), pEntidadeVelha.getDoenca())) {
				throw new LyceumException("Já existe uma doença cadastrada com essa descrição.");
			}
		}
	
	}
	
	private boolean existeDoenca(String pDescricao, Long pId) {
		
		Validacoes.validarCampoObrigatorio(pDescricao, "Descrição da Doença");
		boolean existeDoenca;
		
		// With :doenca null the OR is true for every row; with an id, e.g. 7, only rows whose
		// doenca is not 7 count.
		String consulta = "SELECT 1 from ly_doenca where descricao = :descricao  and ( :doenca is null or doenca <> :doenca) ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("descricao", pDescricao);
		params.put("doenca", pId);
		
		existeDoenca = getRepositorio().existeRegistroSql(consulta, params);
	
		return existeDoenca;
	}
	
	@Override
	public List<Ly_doenca> listar() {
		
		StringBuilder sql = new StringBuilder("SELECT * from Ly_doenca order by doenca ");
		
		List<Ly_doenca> listaDoencasDTO = getRepositorio().buscarSQLDTO(sql.toString(), Ly_doenca.class); 
		
		return listaDoencasDTO;
	}

}
