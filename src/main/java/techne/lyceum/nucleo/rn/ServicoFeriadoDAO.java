package techne.lyceum.nucleo.rn;

import java.util.Date;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_feriado;

/**
 * Interface de acesso ao DAO do serviço contexto de feriado.
 */
public interface ServicoFeriadoDAO extends IServicoDAO<Ly_feriado> {

	/**
	 * Checks one date for one turno. The implementation requires data and turno and ignores
	 * unidadeEnsino and curso.
	 */
	public boolean ehFeriado(Date data, String unidadeEnsino, String unidadeFisica, String curso, String turno);

}
