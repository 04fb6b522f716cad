/*
 * Spring service "servicoTrabalhoDAO" for a person's job records in LY_TRABALHO. Before an insert
 * or change, validarOperacao requires a person and a company name and fills a missing ordem with
 * the next number for that person. Both listing queries left-join ITEMTABELA under the tab
 * NivelCargoTrabalho to add the cargo-level description as DESCR_NIVEL_CARGO.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoTrabalhoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_trabalho;
import techne.lyceum.util.Validacoes;

@Service("servicoTrabalhoDAO")
public class ServicoTrabalhoDAOImpl extends
        ServicoTrabalhoDAOBase implements ServicoTrabalhoDAO {

    @Override
    protected void validarOperacao(Ly_trabalho entidadeVelha,
            Ly_trabalho entidadeNova, OperacaoDAO oper) {

        // Deletions skip every check below.
        if (oper == OperacaoDAO.INSERCAO || oper == OperacaoDAO.ALTERACAO) {

            if (Validacoes.ehNullOuVazio(entidadeNova.getPessoa())) {
                throw new LyceumException("Informar a pessoa");
            }
            // This runs after the person check because the query filters by person; e.g. a person
            // with ordens 1 and 3 gets 4, and a person with no rows gets 1 because MAX is null and
            // ISNULL falls back to 1.
            if (Validacoes.ehNullOuVazio(entidadeNova.getOrdem())) {
                String query = "SELECT ISNULL(MAX(ORDEM)+1,1) V FROM LY_TRABALHO WHERE PESSOA = :pessoa";
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("pessoa", entidadeNova.getPessoa());
                DataMap novaOrdem = this.getRepositorio()
                        .buscaResultadoUnicoSql(query, params);
                entidadeNova
                        .setOrdem(novaOrdem == null ? null : novaOrdem
                                .getLong("V"));
            }
            if (Validacoes.ehNullOuVazio(entidadeNova.getNome_empresa())) {
                throw new LyceumException(
                        "Necessário informar o nome da empresa !");
            }
            // A second check is needed because the lookup above may return no row, leaving ordem
            // null.
            if (Validacoes.ehNullOuVazio(entidadeNova.getOrdem())) {
                throw new LyceumException("Ordem não informada");
            }

        }

    }
    
    @Override
    public List<Ly_trabalho> listarTrabalhosPessoa(Long idPessoa){
    	Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");
    	
    	// The LEFT JOIN keeps jobs whose NIVEL_CARGO has no matching item; their description comes
    	// back null.
    	String sql =
           " SELECT t.*, it.DESCR AS DESCR_NIVEL_CARGO "
    	 + " FROM LY_TRABALHO t "
    	 + " LEFT JOIN ITEMTABELA it ON t.NIVEL_CARGO = it.ITEM AND it.TAB = :tab "
    	 + " WHERE t.PESSOA = :idPessoa ";
    		
    	Map<String, Object> params = new HashMap<String, Object>();
		params.put("tab", "NivelCargoTrabalho");
		params.put("idPessoa", idPessoa);
		
		return this.getRepositorio().buscarSQLDTO(sql, params, Ly_trabalho.class);
    }
    
    @Override
	public Ly_trabalho obterUltimoTrabalhoPessoa(Long idPessoa) {
		Validacoes.validarCampoObrigatorio(idPessoa, "Código da Pessoa");
		
		// Sorting puts the latest admission date first and, on equal dates, the highest ordem,
		// which is the record this method seeks.
		String sql =
	       " SELECT t.*, it.DESCR AS DESCR_NIVEL_CARGO "
		 + " FROM LY_TRABALHO t "
		 + " LEFT JOIN ITEMTABELA it ON t.NIVEL_CARGO = it.ITEM AND it.TAB = :tab "
		 + " WHERE t.PESSOA = :idPessoa "
		 + " ORDER BY t.DT_ADMISSAO DESC, t.ORDEM DESC ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tab", "NivelCargoTrabalho");
		params.put("idPessoa", idPessoa);
		
		return (Ly_trabalho) this.getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_trabalho.class);
	}
}
