/*
 * Contract for the teacher-unit service, which adds a listing by name with QueryAttributes to the
 * generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;

/**
 * Serviço de Docente_unidade - ServicoDocenteUnidades
 * 
 */
public interface ServicoDocenteUnidadeDAO extends IServicoDAO<Ly_docente_unidade>
{
	public List<Ly_docente_unidade> listar(String nome, QueryAttributes queryAtributes);
}
