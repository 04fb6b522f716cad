/*
 * Service for LY_GRUPO_CONCEITO rows that has no validation of its own. It lists every group
 * together with a combined display label.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoConceitoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_conceito;

@Service("servicoGrupoConceitoDAO")
public class ServicoGrupoConceitoDAOImpl extends ServicoGrupoConceitoDAOBase implements ServicoGrupoConceitoDAO {

	/**
	 * Empty, so every operation passes with no checks from this class.
	 */
	@Override
	protected void validarOperacao(Ly_grupo_conceito entidadeVelha, Ly_grupo_conceito entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_grupo_conceito> listar() {
		// grupo_compl joins GRUPO and DESCRICAO with the SQL + operator, so group "G1" with
		// description "X" yields "G1 - X". Rows are ordered by GRUPO.
		String sql = new String("select *, GRUPO+' - '+DESCRICAO as grupo_compl from LY_GRUPO_CONCEITO order by GRUPO");		
		return this.getRepositorio().buscarSQLDTO(sql, Ly_grupo_conceito.class);
	}

}
