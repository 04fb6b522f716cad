/*
 * Spring service that lists every LY_CAUSA_TRANCAMENTO row ordered by CAUSA_TRANC, mapped onto
 * Ly_causa_trancamento through native SQL.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCausaTrancamentoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_causa_trancamento;

@Service("servicoCausaTrancamentoDAO")
public class ServicoCausaTrancamentoDAOImpl extends ServicoCausaTrancamentoDAOBase implements ServicoCausaTrancamentoDAO
{
	@Override
	public List<Ly_causa_trancamento> listar()
	{
		String sql = "SELECT * FROM LY_CAUSA_TRANCAMENTO ORDER BY CAUSA_TRANC";
		return getRepositorio().buscarSQLDTO(sql, Ly_causa_trancamento.class);
	}
	
	/**
	 * The body is empty, so none of the inherited operations on this entity is rejected by extra
	 * validation here.
	 */
	@Override
	protected void validarOperacao(Ly_causa_trancamento entidadeVelha, Ly_causa_trancamento entidadeNova, OperacaoDAO operacao)
	{
	
	}

}
