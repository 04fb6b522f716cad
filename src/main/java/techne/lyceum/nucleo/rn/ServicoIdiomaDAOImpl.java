/*
 * Implements the language service over LY_IDIOMA with plain SQL through the inherited repository;
 * both queries only read, and neither depends on the other.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoIdiomaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_idioma;
import techne.lyceum.util.Validacoes;

@Service("ServicoIdiomaDAO")
public class 
ServicoIdiomaDAOImpl 
extends ServicoIdiomaDAOBase
implements ServicoIdiomaDAO 
{

    @Override
    protected void
    validarOperacao(Ly_idioma entidadeVelha, Ly_idioma entidadeNova, OperacaoDAO operacao)
    {

    }

    @Override
    public List<Ly_idioma> 
    listar() 
    {
        StringBuilder sql = new StringBuilder();

        sql.append("SELECT * ");
        sql.append("FROM LY_IDIOMA ");
        // Rows come back sorted by the IDIOMA code column.
        sql.append("ORDER BY IDIOMA");
        
        return getRepositorio().buscarSQLDTO(sql.toString(), Ly_idioma.class);
    }

    @Override
    public String
    obtemIdiomaPorID(String id)
    {
        // A null or empty code returns null at once, without querying the database.
        if(Validacoes.ehNullOuVazio(id)){
            return (null);
        }
        
        String sql = "SELECT * FROM LY_IDIOMA WHERE IDIOMA = :codIdioma";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codIdioma", id);
        Ly_idioma idioma = (Ly_idioma)getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_idioma.class); 
        
        // Returns null both when no row matches and when the matched row has no description, so
        // callers cannot tell these two cases apart.
        return (idioma == null || idioma.getDescricao() == null ? null : idioma.getDescricao());
    }	
}
