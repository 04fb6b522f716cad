/*
 * Queries Ly_tipo_disciplina through the inherited repository: a paged listing, lookups by tipo
 * returning a list or a single row, and the tipo assigned to a given disciplina. The tipo lookups
 * differ on a null or empty argument: listarTipo returns an empty list, obterTipoUnico returns a
 * new empty entity, and obterTipoDisciplina passes the value straight to the query.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoTipoDisciplinaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;

@Service("servicoTipoDisciplinaDAO")
public class ServicoTipoDisciplinaDAOImpl extends ServicoTipoDisciplinaDAOBase implements ServicoTipoDisciplinaDAO {

	/**
	 * Empty body, so this service blocks no operation on the entity.
	 */
	@Override
	protected void validarOperacao(Ly_tipo_disciplina entidadeVelha, Ly_tipo_disciplina entidadeNova, OperacaoDAO operacao) {
	}	
	
	@Override
	public List<Ly_tipo_disciplina> listar(QueryAttributes queryAttributes) {
		
		DataMap param = new DataMap();
		
		// The extra column joins code and description with +, so tipo "OB" and descricao
		// "Obrigatoria" give "OB - Obrigatoria". No ORDER BY is written here.
		String sql = " SELECT *, TIPO+' - '+DESCRICAO as tipo_compl " +
				     "FROM Ly_tipo_disciplina ";
				
		return getRepositorio().buscarSQLDTO( sql,param, Ly_tipo_disciplina.class, queryAttributes );
		
	}
	
	
	/**
	 * Return the Ly_tipo_disciplina
	 * @param tipo : Ly_tipo_disciplina
	 * @return List
	 * */
	@Override
	public List<Ly_tipo_disciplina> listarTipo(String tipo){
		
		String sql = "select * from Ly_tipo_disciplina where 1=1 ";
		
		// Without a tipo no query runs at all; the caller gets a new empty ArrayList rather than
		// the whole table.
		if(!Validacoes.ehNullOuVazio( tipo ) ) {
			sql += "and tipo = :tipo" ;
			
			DataMap param= new DataMap();
			param.put("tipo", tipo);
			
			return getRepositorio().buscarSQLDTO( sql, param, Ly_tipo_disciplina.class );
		
		}
		
		return new ArrayList<Ly_tipo_disciplina>();
		
	}
	
	/**
	 * Return the Ly_tipo_disciplina
	 * @param tipo : Ly_tipo_disciplina
	 * @return Ly_tipo_disciplina
	 * */
	@Override
	public Ly_tipo_disciplina obterTipoUnico(String tipo){
		
		String sql = "select * from Ly_tipo_disciplina where 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio( tipo ) ) {
			sql += "and tipo = :tipo" ;
			param.put("tipo", tipo);
			
			return (Ly_tipo_disciplina) getRepositorio().buscarResultadoUnicoSQLDTO( sql, param, Ly_tipo_disciplina.class );
		
		}
		
		// Returned instead of null when tipo is null or empty, so callers receive an object whose
		// fields were never loaded.
		return new Ly_tipo_disciplina();
		
	}
	
	/**
	 * Return the Ly_tipo_disciplina
	 * @return Ly_tipo_disciplina
	 * */
	@Override
	public Ly_tipo_disciplina obterTipoDisciplina(String tipo){
		
		String sql = "select * from Ly_tipo_disciplina where tipo = :tipo ";
		
		DataMap param = new DataMap();
		param.put("tipo", tipo);
		
		return (Ly_tipo_disciplina) getRepositorio().buscarResultadoUnicoSQLDTO( sql, param, Ly_tipo_disciplina.class );
		
	}

	/**
	 * Retorna o tipo de uma dada disciplina.
	 * @param disciplina: contendo o identificador da disciplina
	 * @return Ly_tipo_disciplina
	 * */
	@Override
	public Ly_tipo_disciplina obterDisciplinaTipo(String disciplina)
	{
		Validacoes.validarCampoObrigatorio( disciplina, "Disciplina" );
		
		// The subquery reads the disciplina's tipo from ly_disciplina, and the outer query returns
		// the matching type row, so a single query resolves disciplina to its type.
		String sql = "select tp.* from Ly_tipo_disciplina tp where tp.tipo = (select d.tipo from ly_disciplina d where d.disciplina = :disciplina)";
		
		DataMap param = new DataMap();
		param.put("disciplina", disciplina);
		
		return (Ly_tipo_disciplina) getRepositorio().buscarResultadoUnicoSQLDTO( sql, param, Ly_tipo_disciplina.class );	
	}

}
