/*
 * Lists the groups of LY_GRUPO_UNID_ENS ordered by GRUPO; validarOperacao applies no checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoUnidEnsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_unid_ens;

@Service("servicoGrupoUnidEnsDAO")
public class ServicoGrupoUnidEnsDAOImpl extends ServicoGrupoUnidEnsDAOBase implements ServicoGrupoUnidEnsDAO{

	public List<Ly_grupo_unid_ens> listar(){
		// grupoDescricao joins GRUPO and DESCRICAO with ' - ' and falls back to GRUPO when
		// DESCRICAO is null, so group A with no description reads 'A - A'.
		String sql = "SELECT *, GRUPO + ' - ' + isnull(DESCRICAO,GRUPO) as grupoDescricao  FROM LY_GRUPO_UNID_ENS \n" +
					 "ORDER BY GRUPO";
		return getRepositorio().buscarSQLDTO(sql, Ly_grupo_unid_ens.class);
	}
	@Override
	protected void validarOperacao(Ly_grupo_unid_ens entidadeVelha, Ly_grupo_unid_ens entidadeNova, OperacaoDAO operacao) {
		
	}

}
