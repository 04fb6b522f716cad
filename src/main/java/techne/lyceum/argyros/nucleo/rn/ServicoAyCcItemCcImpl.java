/*
 * Reads and maintains AY_CCITEMCC rows, which tie a CC_TIPOCC type and an ordem position to an
 * item code. Queries run as native SQL through Repositorio.buscarSqlMap and come back as DataMap
 * rows keyed by the column aliases. Lookups join AY_RAZAO, AY_PLANOCONTAS or AY_ITEMCC to find the
 * items that apply to a ledger entry, an account and year, or a type. Inserts get their ordem from
 * calculaUltimoValorOrdem, so any ordem in the map is ignored. Updates and removals find the row
 * by idTipoCc and idOrdem, the same names obterCcItemCcPorId returns, and an update may not change
 * the key.
 */
package techne.lyceum.argyros.nucleo.rn;

import static techne.lyceum.util.Validacoes.ehNullOuVazio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.argyros.nucleo.tabela.Ay_ccitemcc;
import techne.lyceum.argyros.nucleo.tabela.Ay_ccitemccId;

/**
 * Implementacao de metodos referentes a regra de negocio Complemento Item
 */
@Service("servicoAyCcItemCc")
public class ServicoAyCcItemCcImpl implements ServicoAyCcItemCc {

    @Autowired
    private Repositorio repositorio;

    /**
     * Used only by obterItensComplPorRazao, to fill the "conteudo" value of each row.
     */
    @Autowired
    private ServicoAyRazao servicoAyRazao;

    
    @Override
    public List<DataMap> obterItensComplPorAnoUgConta(Integer ano, String ug, Long conta, QueryAttributes queryAttributes) {
        // Filters ledger rows by ug, year and account, then joins them to the items of their
        // TIPOCC. DISTINCT collapses an item that would repeat once for each ledger row sharing
        // that type.
        String consulta = "SELECT DISTINCT itemCc.ITEMCC_ITEMCC AS item, itemCc.CC_TIPOCC AS tipoCc "
                        + " FROM AY_CCITEMCC itemCc, AY_RAZAO razao "
                        + " WHERE razao.UG = :ug "
                        + " AND razao.ORC_ANO = :ano "
                        + " AND razao.CONTA= :conta "
                        + " AND razao.TIPOCC = itemCc.CC_TIPOCC ";
        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("ug", ug);
        params.put("conta", conta);

        return repositorio.buscarSqlMap(consulta ,params, queryAttributes);
    }

    @Override
    public List<DataMap> obterItensComplPorAnoConta(Integer ano, Long conta, QueryAttributes queryAttributes) {
        // Mixes a comma join to AY_PLANOCONTAS with an explicit join to AY_ITEMCC, which supplies
        // each item's field size as tamanho. Only items of the plan-account type matching conta
        // and ano are kept.
        String consulta = "SELECT DISTINCT itemCc.ITEMCC_ITEMCC AS itemCc, itemCc.ordem AS ordem,  item.SIZECAMPO AS tamanho "
                        + " FROM AY_PLANOCONTAS planoConta, AY_CCITEMCC itemCc "
                        + " INNER JOIN AY_ITEMCC item on item.ITEMCC = itemCc.ITEMCC_ITEMCC"
                        + " WHERE planoConta.conta = :conta "
                        + " AND planoConta.ORC_ANO = :ano "
                        + " AND planoConta.CC_TIPOCC = itemCc.CC_TIPOCC ";
        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("conta", conta);

        return repositorio.buscarSqlMap(consulta ,params, queryAttributes);
    }

    @Override
    public List<DataMap> obterItensComplPorRazao(Integer razao, QueryAttributes queryAttributes) {
        String consulta = "SELECT itemCc.ITEMCC_ITEMCC AS itemCc, "
                        + "       itemCc.ORDEM AS ordem, "
                        + "       razao.TIPOCC AS tipoCc "
                        + "FROM AY_CCITEMCC itemCc "
                        + "INNER JOIN AY_RAZAO razao ON razao.TIPOCC = itemCc.CC_TIPOCC "
                        + "WHERE razao.NUM = :razao ";
        Map<String, Object> params = new HashMap<>();
        params.put("razao", razao);

        // Rows are queried first and then enriched in place, so the list returned is the same one
        // the repository produced.
        List<DataMap> resultado = repositorio.buscarSqlMap(consulta ,params, queryAttributes);
        for (DataMap r : resultado) {
            // Only rows with type, item and position all filled get "conteudo". Rows missing any
            // of them are returned without that key.
            if(!ehNullOuVazio(r.get("tipoCc")) && !ehNullOuVazio(r.get("itemCc")) && !ehNullOuVazio(r.get("ordem"))){
                // Type and position come back as database values of unknown numeric class, so they
                // are turned into Integer through their text. A non-numeric value would throw
                // NumberFormatException.
                r.put("conteudo",servicoAyRazao.desmontaCCRazao(new Integer(r.get("tipoCc").toString()), r.get("itemCc").toString(), new Integer(r.get("ordem").toString()), razao));
            }
        }

        return resultado;
    }

    /**
     * Returns only the item codes configured for one type, in no fixed order.
     */
    @Override
    public List<DataMap> obterItensPorTipoCc(Integer tipoCc, QueryAttributes queryAttributes) {
        // Inicia construção do comando SQL para realizar a consulta
        String consulta = "SELECT itemCc.ITEMCC_ITEMCC AS itemCc "
                        + " FROM AY_CCITEMCC itemCc "
                        + " WHERE itemCc.CC_TIPOCC = :tipoCc ";
        Map<String, Object> params = new HashMap<>();
        params.put("tipoCc", tipoCc);

        return repositorio.buscarSqlMap(consulta ,params, queryAttributes);
    }

    @Override
    public List<DataMap> filtrarItensComplemento(Integer tipoCc, Integer ordem, String itemCc, QueryAttributes queryAttributes) {
        // Inicia a construção da consulta via SQL para realizar a busca
        String consulta = "SELECT ccItemCc.CC_TIPOCC tipoCc, "
                        + "  ccItemCc.ORDEM AS ordem, "
                        + "  ccItemCc.ITEMCC_ITEMCC AS itemCc, "
                        + "  ccItemCc.req AS req, "
                        + "  itemCc.TIPODOC_TIPODOC AS tipoDoc, "
                        + "  itemCc.sizecampo AS tamanho, "
                        + " itemCc.PVAL_PROCVALID AS procValid " 
                        + " FROM AY_CCITEMCC ccItemCc "
                        + " INNER JOIN AY_ITEMCC itemCc ON itemCc.ITEMCC = ccItemCc.ITEMCC_ITEMCC "
                        + " WHERE ccItemCc.CC_TIPOCC = :tipoCc ";
        // The base query always filters by tipoCc, and the optional filters below only narrow it
        // further.
        Map<String, Object> params = new HashMap<>();
        params.put("tipoCc", tipoCc);

        // Fazendo Verificações caso os filtros tenham sido informados
        if(!ehNullOuVazio(ordem)) {
            consulta += " AND ccItemCc.ORDEM = :ordem ";
            params.put("ordem", ordem);
        }
        if(!ehNullOuVazio(itemCc)) {
            consulta += " AND ccItemCc.ITEMCC_ITEMCC = :itemCc ";
            params.put("itemCc", itemCc);
        }

        return repositorio.buscarSqlMap(consulta ,params, queryAttributes);
    }

    /**
     * Returns the key columns twice: as tipoCc/ordem, the editable values, and as
     * idTipoCc/idOrdem, which alterarCcItemCc compares against and uses to load the row. There is
     * no QueryAttributes, so no paging or sorting is applied.
     */
    @Override
    public List<DataMap> obterCcItemCcPorId(Integer tipoCc, Integer ordem) {
        // Inicia a construção da consulta SQL
        String consulta = "SELECT ccItemCc.CC_TIPOCC AS tipoCc, "
                        + " ccItemCc.ORDEM AS ordem, "
                        + " ccItemCc.ITEMCC_ITEMCC AS itemCc, "
                        + " ccItemCc.req AS req, "
                        + " ccItemCc.CC_TIPOCC AS idTipoCc, "
                        + " ccItemCc.ordem AS idOrdem "
                        + " FROM AY_CCITEMCC ccItemCc "
                        + " WHERE ccItemCc.CC_TIPOCC = :tipoCc "
                        + " AND ccItemCc.ordem = :ordem ";
        Map<String, Object> params = new HashMap<>();
        params.put("tipoCc", tipoCc);
        params.put("ordem", ordem);

        return repositorio.buscarSqlMap(consulta ,params);
    }

    @Override
    @Transactional
    public void inserirCcItemCc(DataMap map) {
        if(ehNullOuVazio(map) ) {
            throw new LyceumException("Dados obrigatórios dos itens a serem cadastrados para cada complemento de conta não informados.");
        }
        // The non-short-circuit | runs all three checks, and any empty value throws. ordem is not
        // required, because it is computed below.
        if(ehNullOuVazio(map.get("tipoCc")) | ehNullOuVazio(map.get("itemCc")) | ehNullOuVazio(map.get("req"))) {
            throw new LyceumException("Dados obrigatórios dos itens a serem cadastrados para cada complemento de conta não informados.");
        }

        // Gerando chave com o identificador do Tipo de CC + o proximo valor disponivel para ordem
        Ay_ccitemccId id = new Ay_ccitemccId();
        id.setCc_tipocc(map.getByte("tipoCc"));
        // The new position is the highest ordem already used for the type plus one. Existing
        // positions 1, 2 and 5 give 6, and a type with no rows gives 1.
        id.setOrdem(this.calculaUltimoValorOrdem(map.getInteger("tipoCc")));

        // Looks up the freshly computed key. Finding a row means that position is already taken,
        // so the insert stops with an exception instead of overwriting it.
        Ay_ccitemcc ccItemCc = repositorio.buscarPorId(id , Ay_ccitemcc.class);
        if(!ehNullOuVazio(ccItemCc)) {
            throw new LyceumException("O item contábil informado já está cadastrado.");
        }
        // Atualizando os dados do objeto com os informados
        ccItemCc = new Ay_ccitemcc();
        ccItemCc.setReq(map.getString("req"));
        ccItemCc.setCc_tipocc(map.getByte("tipoCc"));
        // Reuses the ordem computed for the key, so the inserted entity and the checked key agree.
        ccItemCc.setOrdem(id.getOrdem());
        ccItemCc.setItemcc_itemcc(map.getString("itemCc"));

        repositorio.inserir(ccItemCc);
    }

    @Override
    @Transactional
    public void alterarCcItemCc(DataMap map) {
        if(ehNullOuVazio(map) ) {
            throw new LyceumException("Dados obrigatórios dos itens a serem cadastrados para cada complemento de conta não informados.");
        }
        if(ehNullOuVazio(map.get("tipoCc")) | ehNullOuVazio(map.get("ordem")) | ehNullOuVazio(map.get("itemCc")) | ehNullOuVazio(map.get("req"))) {
            throw new LyceumException("Dados obrigatórios dos itens a serem cadastrados para cada complemento de conta não informados.");
        }
        // Validando se o Tipo de CC ou a Ordem foram alterados em relacao ao registro original
        Boolean ehDiferente = false;
        // Compares the edited and original key values as text, ignoring case. The map must also
        // carry idTipoCc and idOrdem, since toString is called on them.
        ehDiferente = !(map.get("tipoCc").toString().equalsIgnoreCase(map.get("idTipoCc").toString()));
        // |= accumulates the result, so a change in either tipoCc or ordem rejects the update.
        ehDiferente |= !(map.get("ordem").toString().equalsIgnoreCase(map.get("idOrdem").toString()));

        if(ehDiferente) {
            throw new LyceumException("As informações 'Tipo de CC' e/ou 'Ordem' não podem ser alteradas.");
        }

        // Loads the stored row by its original key and then overwrites only req and the item code.
        // tipoCc is set again, but the check above guarantees it is unchanged.
        Ay_ccitemcc ccItemCc = repositorio.buscarPorId( new Ay_ccitemccId(map.getByte("idTipoCc"), map.getByte("idOrdem")), Ay_ccitemcc.class);
        ccItemCc.setReq(map.getString("req"));
        ccItemCc.setCc_tipocc(map.getByte("tipoCc"));
        ccItemCc.setItemcc_itemcc(map.getString("itemCc"));
        
        repositorio.alterar(ccItemCc);
    }

    @Override
    @Transactional
    public void removerCcItemCc(DataMap map) {
        // Locates the row only by idTipoCc and idOrdem from the map. No other field is read.
        Ay_ccitemcc ccItemCc = repositorio.buscarPorId( new Ay_ccitemccId(map.getByte("idTipoCc"), map.getByte("idOrdem")), Ay_ccitemcc.class);
        repositorio.remover(ccItemCc);
    }

    /**
     * Computes the next free ordem for a type as the current maximum plus one. The sum is cast to
     * byte, the type of the key's ordem.
     */
    private Byte calculaUltimoValorOrdem(Integer tipoCc) {
        // COALESCE turns the NULL that MAX yields for a type with no rows into 0, so the first
        // item of a type gets ordem 1.
        String consulta = "SELECT COALESCE(MAX(ccItemCc.ordem), 0) AS maxOrdem "
                            + " FROM AY_CCITEMCC ccItemCc "
                            + " WHERE ccItemCc.CC_TIPOCC = :tipoCc ";
        Map<String, Object> params = new HashMap<>();
        params.put("tipoCc", tipoCc);

        List<DataMap> resultado = repositorio.buscarSqlMap(consulta, params);
        // An aggregate without GROUP BY returns one row, so the fallback below applies only if the
        // repository hands back an empty list.
        if(!ehNullOuVazio(resultado)) {
            return new Byte( (byte) (resultado.get(0).getInteger("maxOrdem").intValue() + 1));
        }

        return new Byte("0");
    }

    /**
     * Same plan-account join as obterItensComplPorAnoConta, but it returns only distinct item
     * codes, sorted ascending, with no paging or sorting from QueryAttributes.
     */
    @Override
    public List<DataMap> buscaItensCcPorConta(Integer ano, Long conta) {
        // Inicia construção do comando SQL para realizar a consulta
        String consulta = "SELECT DISTINCT ccItemCc.ITEMCC_ITEMCC AS itemCc "
                            + " FROM AY_PLANOCONTAS planoContas, AY_CCITEMCC ccItemCc "
                            + " WHERE planoContas.conta = :conta "
                            + " AND planoContas.ORC_ANO = :ano "
                            + " AND planoContas.CC_TIPOCC = ccItemCc.CC_TIPOCC "
                            + " ORDER BY ccItemCc.ITEMCC_ITEMCC ASC ";
        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("conta", conta);

        return repositorio.buscarSqlMap(consulta ,params);
    }
}
