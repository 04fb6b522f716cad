/*
 * Fetches the file stored in a Ly_doc_aval_descritiva record and hands it back as a DataMap for
 * download, on top of the generic DAO base.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.dao.ServicoDocAvalDescritivaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_doc_aval_descritiva;
import techne.lyceum.util.Validacoes;

@Service("servicoDocAvalDescritivaDAO")
public class ServicoDocAvalDescritivaDAOImpl extends ServicoDocAvalDescritivaDAOBase implements ServicoDocAvalDescritivaDAO {

    /**
     * Injected directly into this field, which listarArquivo uses for its query.
     */
    @Autowired
    private Repositorio repositorio;

    @Override
    protected void validarOperacao(Ly_doc_aval_descritiva entidadeVelha, Ly_doc_aval_descritiva entidadeNova, OperacaoDAO operacao) {
    }

    /**
     * Returns data, fileName and contentType for the record with the given chave. When no record
     * is found, or the record reports itself empty, the map comes back with no keys. Example:
     * nome_arq "boletim" and extensao "pdf" give fileName "boletim.pdf" and contentType "pdf".
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional
    public DataMap listarArquivo(Long chave) {
        DataMap arquivo = new DataMap();
        Validacoes.validarCampoObrigatorio(chave, "Código da avaliação descritiva (chave)");

        String sql = "SELECT * FROM Ly_doc_aval_descritiva where chave = :chave";
        Map<String, Object> params = new HashMap<>();
        params.put("chave", chave);

        Ly_doc_aval_descritiva retorno = (Ly_doc_aval_descritiva) repositorio.buscarResultadoUnicoSQLDTO(sql, params, Ly_doc_aval_descritiva.class);
        if (retorno != null && !retorno.isEmpty()) {
            arquivo.put("data", retorno.getDocumento());
            arquivo.put("fileName", retorno.getNome_arq() + "." + retorno.getExtensao());
            arquivo.put("contentType", retorno.getExtensao());
        }
        return arquivo;
    }
}
