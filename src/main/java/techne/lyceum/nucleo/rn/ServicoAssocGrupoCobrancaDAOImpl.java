/*
 * Spring service bean for group-billing association records (LY_ASSOC_GRUPO_COBRANCA): it builds
 * on the generic DAO base class, hooking its validation and pre-operation steps and adding
 * read-only queries. On insertion, validarOperacao fills a missing id from MAX+1 and preOperacao
 * computes a key again, overwriting the entity's id, and also copies the key of the matching
 * aggregation item. The query methods all build SQL the same way: a fixed base, then an extra AND
 * condition and named parameter for each filter that is not null or empty, then an ORDER BY, run
 * through the shared repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoAssocGrupoCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_assoc_grupo_cobranca;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoAssocGrupoCobrancaDAO")
public class ServicoAssocGrupoCobrancaDAOImpl extends ServicoAssocGrupoCobrancaDAOBase implements ServicoAssocGrupoCobrancaDAO {


    /**
     * Validation only acts on insertion and update; any other operation passes through untouched.
     * Problems found in the local-origin check are gathered in one LyceumException, which is then
     * handed to Validacoes.lancarLyceumException.
     */
    @Override
    protected void validarOperacao(
	    final Ly_assoc_grupo_cobranca entidadeVelha,
	    final Ly_assoc_grupo_cobranca entidadeNova, 
	    final OperacaoDAO operacao) {
	if (operacao == OperacaoDAO.INSERCAO) {
	    Validacoes.validarObjetoNuloOuVazio(entidadeNova,
		    Mensagem.get("ServicoAssocGrupoCobrancaDAO.assocGrupoCobranca.cadastro.dados.nao.informados"));
	}
	if (operacao == OperacaoDAO.ALTERACAO) {
	    Validacoes.validarObjetoNuloOuVazio(entidadeNova,
		    Mensagem.get("ServicoAssocGrupoCobrancaDAO.assocGrupoCobranca.alteracao.dados.nao.informados"));
	}
	
	// An id supplied by the caller is kept; only a null id is filled in here.
	if (operacao==OperacaoDAO.INSERCAO && entidadeNova.getAssoc_grupo_id()==null) {
	    entidadeNova.setAssoc_grupo_id(obtemProximoId());
	}
	
	if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
	    final LyceumException lyceumException = new LyceumException();
	    // A null local origin is allowed; otherwise it must exist as a Tabelaitem keyed by table
	    // "LocalCC" and that code, and the message carries the rejected code.
	    if ((entidadeNova.getLocal_origem()!=null) 
		    && (!getRepositorio().existeId(new TabelaitemId("LocalCC", entidadeNova.getLocal_origem()), Tabelaitem.class))) {
		lyceumException.addMessage(Mensagem.get(
			"ServicoAssocGrupoCobrancaDAO.assocGrupoCobranca.localOrigem.nao.existe",
			new Object[] { entidadeNova.getLocal_origem() }));
	    }
	    Validacoes.lancarLyceumException(lyceumException);
	}
    } 
    
    /**
     * Returns the current maximum id plus one, e.g. MAX = 41 gives 42; a null result, an empty map
     * or a null maximum (empty table) gives 1.
     */
    private Long obtemProximoId() {
	String consulta = "SELECT MAX(ASSOC_GRUPO_ID) as id_max FROM LY_ASSOC_GRUPO_COBRANCA ";
	final DataMap retornoMap = getRepositorio().buscaResultadoUnicoSql(consulta);
	if ((retornoMap != null) && !retornoMap.isEmpty() && retornoMap.getLong("id_max")!=null) {
	    return (retornoMap.getLong("id_max")+1);
	} else {
	    return 1L;
	}
    }
    
    /**
     * Antes de persistir o objeto criado pelo usuário, buscar o próximo ID.
     */
    @Override
    protected void preOperacao( final Ly_assoc_grupo_cobranca entidadeVelha, final Ly_assoc_grupo_cobranca entidadeNova,
    	    final OperacaoDAO operacao) {
        // Runs only for insertion and sets the id unconditionally, replacing any value set
        // earlier. COALESCE makes an empty table yield 1, and the cast makes MAX compare
        // numerically, so with ids 7 and 10 the key is 11.
        if( operacao.equals( OperacaoDAO.INSERCAO)){
        final String sql = "select 1 + " +
    		"coalesce(max(cast(ASSOC_GRUPO_ID as numeric)),0)" +
    		" as chave from Ly_assoc_grupo_cobranca";
        final DataMap retorno = getRepositorio().buscaResultadoUnicoSql( sql );
    
        // The value is read through toString because the driver's numeric type is not fixed; a
        // missing "chave" column would fail here with a NullPointerException.
        final Long proximaChave = new Long(retorno.get("chave").toString());
        entidadeNova.setAssoc_grupo_id( proximaChave );
        
        // Looks up the aggregation item whose GRUPO equals the entity's grupo_agrega_item and
        // copies its CHAVE; when no row is found the entity's chave_agrega_item stays as it was.
        final String sql2 = 
		" SELECT * FROM LY_AGREGA_ITEM_COBRANCA "+
		" WHERE GRUPO = :grupo ";
					
	final DataMap params = new DataMap();
	params.put("grupo" , entidadeNova.getGrupo_agrega_item());
				
	final DataMap chaveAgregaItem = getRepositorio().buscaResultadoUnicoSql(
		sql2, params);
        
        if ((chaveAgregaItem != null) && !chaveAgregaItem.isEmpty()) {
            entidadeNova.setChave_agrega_item( chaveAgregaItem.getLong( "CHAVE") );
        }
        }
    }

    /**
     * Lists only active launch codes. The code filter is an exact match, while the name filter is
     * a substring match, e.g. "taxa" is bound as "%taxa%"; with both filters blank every active
     * code is returned.
     */
    @Override
    public List<DataMap> buscaCodigoLanc(final String nomeCodigoLanc, final String codCodigoLanc) {
	String sql = 
		" SELECT CODIGO_LANC, DESCRICAO "+
		" FROM LY_COD_LANC WHERE ATIVO = 'S' ";
	
	final DataMap params = new DataMap();
	if (!Validacoes.ehNullOuVazio(codCodigoLanc)) {
	    sql = sql + " AND CODIGO_LANC = :codCodigoLanc ";
	    params.put("codCodigoLanc", codCodigoLanc);
	}
	if (!Validacoes.ehNullOuVazio(nomeCodigoLanc)) {
	    sql = sql + " AND DESCRICAO like :nomeCodigoLanc ";
	    params.put("nomeCodigoLanc", "%" + nomeCodigoLanc + "%");
	}
	sql = sql+" ORDER BY CODIGO_LANC ";
	return getRepositorio().buscarSqlMap(sql, params);
    }

    @Override
    public List<DataMap> listarItensCobranca() {
	return getRepositorio().buscarSqlMap(
		" SELECT GRUPO, CHAVE FROM LY_AGREGA_ITEM_COBRANCA ORDER BY GRUPO ");
    }

    @Override
    public List<DataMap> listarGrupoAlunos() {
	return getRepositorio().buscarSqlMap(
		" SELECT GRUPO, DESCRICAO FROM LY_GRUPO_ALUNO ORDER BY GRUPO ");
    }

    /**
     * The LEFT JOINs keep an association even when its launch code, discipline, course or unit has
     * no matching row, leaving the aliased name columns null. WHERE 1=1 lets each optional filter
     * start with AND, and the rows are mapped to entity objects rather than maps.
     */
    @Override
    public List<Ly_assoc_grupo_cobranca> listarAssocGrupoCobranca(final String codLanc, final String itemCobranca) {
	
	String sql = 
	" SELECT GC.*, CL.DESCRICAO AS CODLANCNOME, D.NOME_COMPL AS DISPNOME, C.NOME AS CURSO_NOME, UE.NOME_COMP AS UNIDENOME, "+ 
	" UF.NOME_COMP AS UNIDFNOME "+ 
	" FROM LY_ASSOC_GRUPO_COBRANCA GC "+ 
	" LEFT JOIN LY_COD_LANC CL ON CL.CODIGO_LANC = GC.CODIGO_LANC "+ 
	" LEFT JOIN LY_DISCIPLINA D ON D.DISCIPLINA = GC.DISCIPLINA "+ 
	" LEFT JOIN LY_CURSO C ON C.CURSO = GC.CURSO "+
	" LEFT JOIN LY_UNIDADE_ENSINO UE ON UE.UNIDADE_ENS = GC.UNIDADE_ENS "+  
	" LEFT JOIN LY_UNIDADE_FISICA UF ON UF.UNIDADE_FIS = GC.UNIDADE_FIS "+  
	" WHERE 1=1 ";
	
	final DataMap params = new DataMap();
	if (!Validacoes.ehNullOuVazio(codLanc)) {
	    sql = sql + " AND GC.CODIGO_LANC = :codLanc ";
	    params.put("codLanc", codLanc);
	}
	if (!Validacoes.ehNullOuVazio(itemCobranca)) {
	    sql = sql + " AND GC.GRUPO_AGREGA_ITEM = :itemCobranca ";
	    params.put("itemCobranca", itemCobranca);
	}
	sql = sql+" ORDER BY GC.GRUPO_AGREGA_ITEM ";
	return getRepositorio().buscarSQLDTO(sql, params, Ly_assoc_grupo_cobranca.class);
    }

}
