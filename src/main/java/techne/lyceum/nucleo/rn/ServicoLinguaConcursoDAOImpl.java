/*
 * Spring bean that serves the contest-language table. Saves add no validation here. The listing
 * builds a query that gets a filter only for each argument that is given, and binds those
 * arguments by name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLinguaConcursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_lingua_concurso;
import techne.lyceum.util.Validacoes;

@Service("servicoLinguaConcursoDAO")
public class ServicoLinguaConcursoDAOImpl extends ServicoLinguaConcursoDAOBase implements ServicoLinguaConcursoDAO {

	@Override
	protected void validarOperacao(Ly_lingua_concurso entidadeVelha, 
								   Ly_lingua_concurso entidadeNova,
								   OperacaoDAO operacao) {
	}
	
	@Override
	public List<Ly_lingua_concurso> listarLinguasConcurso(String concurso, String lingua) {
	    
	    // WHERE 1 = 1 lets each optional filter be appended with AND without checking whether it
	    // comes first.
	    String sql = " SELECT * FROM LY_LINGUA_CONCURSO WHERE 1 = 1 ";
	    
        DataMap params = new DataMap();
	    
	    // When ehNullOuVazio holds for an argument its filter is left out. If both are left out,
	    // every row comes back, ordered by contest and then by language.
	    if (!Validacoes.ehNullOuVazio(concurso)) {
    	    sql += " AND CONCURSO = :concurso ";
    	    params.put("concurso", concurso);
	    }
	    
	    if (!Validacoes.ehNullOuVazio(lingua)) {
    	    sql += " AND LINGUA = :lingua ";
    	    params.put("lingua", lingua);
	    }
	    
	    sql += " ORDER BY CONCURSO, LINGUA ";
	    
	    List<Ly_lingua_concurso> retorno = 
	            getRepositorio().buscarSQLDTO(sql, params, Ly_lingua_concurso.class);
	    
	    return retorno;
	}
}
