/*
 * Declares exchange-record lookups: one by numGab, year and semester returning a single record,
 * and one listing a student's records.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_intercambio;

public interface ServicoIntercambioDAO extends IServicoDAO<Ly_intercambio>{
	
	public Ly_intercambio listar(String numGab,Short ano,Byte semestre);

	public List<Ly_intercambio> listar(String aluno);
}
