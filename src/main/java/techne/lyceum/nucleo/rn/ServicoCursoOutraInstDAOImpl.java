/*
 * Spring service "servicoCursoOutraInstDAO" that lists courses of other institutions. Each course
 * is joined to LY_INSTITUICAO to return the institution's full name as nomeInst, and three
 * optional filters are applied inside the SQL itself.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCursoOutraInstDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curso_outra_inst;

@Service("servicoCursoOutraInstDAO")
public class ServicoCursoOutraInstDAOImpl extends ServicoCursoOutraInstDAOBase implements ServicoCursoOutraInstDAO
{
	/**
	 * Adds no validation for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_curso_outra_inst entidadeVelha, Ly_curso_outra_inst entidadeNova, OperacaoDAO operacao) 
	{
	}

	@Override
	public List<Ly_curso_outra_inst> listarLov(String codcurso, String nome, String outraFaculdade, QueryAttributes queryAttributes)
	{

		// Each filter has the form "(:x is not null and condition) or :x is null", so a null
		// argument disables that filter. An empty string is not null and still filters; for the
		// name this means like ''. The name is passed to like unchanged, so callers must add %
		// themselves for partial matches. The inner join drops courses whose outra_faculdade has
		// no LY_INSTITUICAO row.
		String sql = " select c.*, i.nome_comp nomeInst from Ly_curso_outra_inst c"
					+ " inner join Ly_instituicao i  on i.outra_faculdade = c.outra_faculdade"
					+ " where (((:codCurso is not null) and (c.curso_out_inst = :codCurso)) or (:codCurso is null))"
					+ " and (((:nomeCurso is not null) and (c.nome like :nomeCurso)) or (:nomeCurso is null))"
					+ " and (((:codOutraInst is not null) and (c.outra_faculdade = :codOutraInst)) or (:codOutraInst is null))  ";
		

		// All three parameters are always bound, even when null, because the SQL refers to each of
		// them.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("codCurso", codcurso);
		param.put("nomeCurso", nome );
		param.put("codOutraInst", outraFaculdade);

		List<Ly_curso_outra_inst> lista =  getRepositorio().buscarSQLDTO(sql, param, Ly_curso_outra_inst.class, queryAttributes);			
		
		return lista;
	}




}
