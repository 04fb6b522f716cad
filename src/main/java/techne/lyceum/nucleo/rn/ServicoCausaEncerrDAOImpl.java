/*
 * Manages Ly_causa_encerr rows: it lists them ordered by code and creates a cause on demand when
 * its code is not yet stored.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCausaEncerrDAOBase;
import techne.lyceum.nucleo.tabela.Ly_causa_encerr;
import techne.lyceum.util.Validacoes;

@Service("servicoCausaEncerrDAO")
public class ServicoCausaEncerrDAOImpl extends ServicoCausaEncerrDAOBase implements ServicoCausaEncerrDAO
{
	@Override
	public void validaEInsereCausaEncerramentoSeNaoExistir(String causaEncerr)
	{
		// Checks that the code is present before using it as a primary key.
		Validacoes.validarCampoObrigatorio(causaEncerr, "Causa Encerramento");
		// An existing code is left untouched. The first call with "X" inserts a row whose code and
		// description are both "X", and a repeat call does nothing.
		if (!getRepositorio().existePK(causaEncerr, Ly_causa_encerr.class))
		{
			Ly_causa_encerr ceNovo = new Ly_causa_encerr();
			ceNovo.setCausa_encerr(causaEncerr);
			ceNovo.setDescricao(causaEncerr);
			incluir(ceNovo);
		}
	}
	
	/**
	 * The body is empty, so incluir and the other inherited operations add no extra checks.
	 */
	@Override
	protected void validarOperacao(Ly_causa_encerr entidadeVelha, Ly_causa_encerr entidadeNova, OperacaoDAO operacao)
	{
	}
	
	@Override
	public List<Ly_causa_encerr> listar()
	{
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT * FROM LY_CAUSA_ENCERR ");
		// Sorting by the code column gives a stable order for callers.
		sql.append("ORDER BY CAUSA_ENCERR ");
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_causa_encerr.class);
	}
	
}
