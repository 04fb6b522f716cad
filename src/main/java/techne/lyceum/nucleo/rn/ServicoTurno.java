/*
 * Declares turno lookups: an existence check, a per-course listing as DataMap rows, and a
 * description by code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoTurno {
	Boolean verificarExisteTurno(String codTurno);

	List<DataMap> listarTurnos(String codCurso);
	
	String obterDescricaoDoTurno(String codTurno);
}
