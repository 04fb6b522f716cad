/*
 * Spring service that lists LY_GRUPO_PROMOCAO rows by partial description and checks inserts and
 * updates for a description before they go ahead.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoPromocaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_promocao;
import techne.lyceum.util.Validacoes;

@Service("servicoGrupoPromocaoDAO")
public class ServicoGrupoPromocaoDAOImpl extends ServicoGrupoPromocaoDAOBase implements ServicoGrupoPromocaoDAO {

	@Override
	public List<Ly_grupo_promocao> listarGrupoPromocao(String descricaoGrupo) {
		// The id and description come back under the aliases GRUPO and DESCR, which the repository
		// maps onto Ly_grupo_promocao.
		String sql = "SELECT ID_GRUPO_PROMOCAO AS GRUPO, DESCRICAO AS DESCR \n" +
					 " FROM LY_GRUPO_PROMOCAO where 1 = 1 ";
		
		Map<String, Object> params = new HashMap<String, Object>();

		if(!Validacoes.ehNullOuVazio(descricaoGrupo)){
			sql += " and descricao like :descricaoGrupo ";
			// The char '%' plus a String yields a String, so "ver" becomes "%ver%" and matches
			// anywhere in the description.
			params.put("descricaoGrupo", '%'+descricaoGrupo+'%');
		}
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_grupo_promocao.class);
	}
	
	@Override
	protected void validarOperacao(Ly_grupo_promocao entidadeVelha, Ly_grupo_promocao entidadeNova, OperacaoDAO operacao) {
		// Only inserts and updates are checked; any other operation passes untouched.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			LyceumException lyceumException = new LyceumException();
			
			// This check adds its error to lyceumException, while the description check below
			// takes no collector argument.
			Validacoes.validarCampoObrigatorio(entidadeNova, "Dados do Grupo", lyceumException);
			Validacoes.validarCampoObrigatorio(entidadeNova.getDescricao(), "Descrição");
			
			// Raises whatever errors the collector gathered.
			Validacoes.lancarLyceumException(lyceumException);
		}
	}
}
