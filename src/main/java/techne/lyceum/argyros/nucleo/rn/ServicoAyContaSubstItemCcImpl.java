package techne.lyceum.argyros.nucleo.rn;

import static techne.lyceum.util.Validacoes.ehNullOuVazio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst;
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst_itemcc;

/**
 * Implementacao dos metodos para o modulo de itens de acordo com o evento de
 * substituicao Conta
 */
@Service("servicoAyContaSubstItemCc")
public class ServicoAyContaSubstItemCcImpl implements ServicoAyContaSubstItemCc {
    @Autowired
    Repositorio repositorio;

    @Autowired
    ServicoAyEvConta servicoAyEvConta;

    @Override
    public DataMap obterItensSubstituicaoPorIdSubst(Integer idSubst) {
        // Inicia construcao da consulta via SQL para realizar a busca dos itens de subtituicao do evento
        String consulta = "SELECT itemSubst.ID_SUBST AS idSubst, "
                            + " itemSubst.id AS idItemSubst, "
                            + " itemSubst.ITEMCC AS itemCc, "
                            + " itemSubst.valor AS valor, "
                            + " itemSubst.obs AS obs "
                            + " FROM AY_CONTASUBST_ITEMCC itemSubst "
                            + " WHERE itemSubst.ID_SUBST = :idSubst ";
        Map<String, Object> params = new HashMap<>();
        params.put("idSubst", idSubst);

        // Realiza a consulta
        List<DataMap> resultado =  repositorio.buscarSqlMap(consulta, params);
        // Stays null when the substitution has no items, so callers must handle null rather than
        // an empty map.
        DataMap retorno = null;

        // Montando um mapa apartir da consulta anterior
        if(!ehNullOuVazio(resultado)) {
            retorno = new DataMap();
            retorno.put("idSubst", idSubst);
            for (DataMap item : resultado) {
                // Obtendo o primeiro item cc
                if(!(retorno.containsValue(item.get("itemCc")))) {
                    if(!(retorno.containsKey("itemCc01"))) {
                        retorno.put("itemCc01", item.get("itemCc"));
                        retorno.put("valor01", item.get("valor"));
                        if(!ehNullOuVazio(item.get("obs"))) {
                            retorno.put("obs01", item.get("obs"));
                        }
                    }
                    // Obtendo o item cc seguinte
                    else if (!(retorno.containsKey("itemCc02"))) {
                        retorno.put("itemCc02", item.get("itemCc"));
                        retorno.put("valor02", item.get("valor"));
                        if(!ehNullOuVazio(item.get("obs"))) {
                            retorno.put("obs02", item.get("obs"));
                        }
                    }
                    // Ultimo item cc lido
                    else if (!(retorno.containsKey("itemCc03"))) {
                        retorno.put("itemCc03", item.get("itemCc"));
                        retorno.put("valor03", item.get("valor"));
                        if(!ehNullOuVazio(item.get("obs"))) {
                            retorno.put("obs03", item.get("obs"));
                        }
                    }
                }
            }
            return retorno;
        }
        return retorno;
    }

    @Override
    @Transactional
    public void inserirItensSubstituicao(Ay_contasubst substituicao, DataMap map) {
        // Each slot is stored only when both its item and its value are filled, as a row of its
        // own. The slots are checked independently, so slot 02 can be stored without slot 01.
        if(!ehNullOuVazio(map.get("itemCc01")) & !ehNullOuVazio(map.get("valor01"))) {
            Ay_contasubst_itemcc item = novoItem(substituicao);
            item.setItemcc(map.getString("itemCc01"));
            item.setValor(map.get("valor01").toString());
            if(!ehNullOuVazio(map.get("obs01"))) {
                item.setObs(map.get("obs01").toString());
            }
            repositorio.inserir(item);
        }
        if(!ehNullOuVazio(map.get("itemCc02")) & !ehNullOuVazio(map.get("valor02"))) {
            Ay_contasubst_itemcc item = novoItem(substituicao);
            item.setItemcc(map.getString("itemCc02"));
            item.setValor(map.get("valor02").toString());
            if(!ehNullOuVazio(map.get("obs02"))) {
                item.setObs(map.get("obs02").toString());
            }
            repositorio.inserir(item);
        }
        if(!ehNullOuVazio(map.get("itemCc03")) & !ehNullOuVazio(map.get("valor03"))) {
            Ay_contasubst_itemcc item = novoItem(substituicao);
            item.setItemcc(map.getString("itemCc03"));
            item.setValor(map.get("valor03").toString());
            if(!ehNullOuVazio(map.get("obs03"))) {
                item.setObs(map.get("obs03").toString());
            }
            repositorio.inserir(item);
        }

    }

    private Ay_contasubst_itemcc novoItem(Ay_contasubst substituicao) {
        Ay_contasubst_itemcc item = new Ay_contasubst_itemcc();
        item.setId_contasubst(substituicao.getId());
        item.setId_subst(substituicao.getId_subst());
        return item;
    }

    @Override
    @Transactional
    public void removerItensSubstituicao(DataMap map) {
        // Nothing is removed when idSubst is missing or empty. When present, every item row of
        // that substitution is deleted.
        if(map.containsKey("idSubst") && !ehNullOuVazio(map.get("idSubst"))) {
            // Construção do comando via JPQL para realizar a remocao
            StringBuilder comando = new StringBuilder("DELETE FROM AyContasubstItemcc ");
            comando.append("WHERE idSubst = :idSubst ");

            // Parametros utilizados na consulta
            Map<String, Object> params = new HashMap<>();
            params.put("idSubst", map.getInteger("idSubst"));

            // Consulta para remover os itens cc do banco
            repositorio.executeJPQL(comando.toString(), params);
        }
    }

}
