/*
 * Spring service implementing ServicoVariaveisArqRpsDAO: it adds no validation and reads
 * LY_VARIAVEIS_ARQ_RPS through the base repository, either every row or only rows of TIPO 'Ambos'.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoVariaveisArqRpsDAOBase;
import techne.lyceum.nucleo.tabela.Ly_variaveis_arq_rps;

@Service("servicoVariaveisArqRpsDAO")
public class ServicoVariaveisArqRpsDAOImpl extends ServicoVariaveisArqRpsDAOBase implements ServicoVariaveisArqRpsDAO{

	/**
	 * The empty body adds no checks for inserts, alterations or deletions of these rows.
	 */
	@Override
	protected void validarOperacao(Ly_variaveis_arq_rps entidadeVelha, Ly_variaveis_arq_rps entidadeNova, OperacaoDAO operacao) {
	}
	
	@Override
	public List<Ly_variaveis_arq_rps> listarTipoAmbos() {
		// An exact match on the literal 'Ambos'; rows with any other TIPO value are left out.
		String sql = "select * from LY_VARIAVEIS_ARQ_RPS where TIPO = 'Ambos'";

		List<Ly_variaveis_arq_rps> lista = getRepositorio().buscarSQLDTO(sql, Ly_variaveis_arq_rps.class);

		return lista;
	}

	@Override
	public List<Ly_variaveis_arq_rps> listar() {
		// No filter and no ORDER BY, so every row is returned in whatever order the database
		// yields.
		String sql = "select * from LY_VARIAVEIS_ARQ_RPS";
		List<Ly_variaveis_arq_rps> lista = getRepositorio().buscarSQLDTO(sql, Ly_variaveis_arq_rps.class);

		return lista;
	}
	
	

}
