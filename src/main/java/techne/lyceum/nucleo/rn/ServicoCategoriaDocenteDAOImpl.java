/*
 * Spring service that lists every LY_CATEGORIA_DOCENTE row through native SQL mapped onto
 * Ly_categoria_docente, and adds no validation to the inherited operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCategoriaDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_categoria_docente;

@Service("servicoCategoriaDocenteDAO")
public class ServicoCategoriaDocenteDAOImpl extends ServicoCategoriaDocenteDAOBase implements ServicoCategoriaDocenteDAO 
{
	@Override
	public List<Ly_categoria_docente> listar()
	{
		// There is no ORDER BY, so the row order is whatever the database returns.
		String sql = "select * from LY_CATEGORIA_DOCENTE";
		return getRepositorio().buscarSQLDTO(sql, Ly_categoria_docente.class);
	}
	
	/**
	 * The body is empty, so no OperacaoDAO on this entity is rejected here.
	 */
	@Override
	protected void validarOperacao(Ly_categoria_docente entidadeVelha, Ly_categoria_docente entidadeNova, OperacaoDAO operacao)
	{
	}
	
}
