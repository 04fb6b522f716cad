/*
 * Spring service for Hd_nacionalidade records. It plugs into the inherited DAO base with a
 * validation hook that accepts every operation. It lists nationalities by running a fixed
 * code-and-name query through the injected Repositorio, mapping each row to Hd_nacionalidade.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoNacionalidadeDAOBase;
import techne.hades.nucleo.tabela.Hd_nacionalidade;

@Service("ServicoNacionalidadeDAO")
public class ServicoNacionalidadeDAOImpl extends ServicoNacionalidadeDAOBase 
										 implements ServicoNacionalidadeDAO {

	@Autowired
	private Repositorio repositorio;
	
	@Override
	protected void validarOperacao(Hd_nacionalidade entidadeVelha, Hd_nacionalidade entidadeNova,
			OperacaoDAO operacao) {
	}

	@Override
	public List<Hd_nacionalidade> listarNacionalidade() {
		
		String sql = 
		" SELECT NACIONALIDADE, NOME "
		+ " from HD_Nacionalidade";
		
		return repositorio.buscarSQLDTO(sql, Hd_nacionalidade.class);
	}

}
