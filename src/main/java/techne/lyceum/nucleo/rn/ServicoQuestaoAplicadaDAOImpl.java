/*
 * Spring service for LY_QUESTAO_APLICADA with no validation on writes and a single listing query.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoQuestaoAplicadaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_questao_aplicada;

@Service("servicoQuestaoAplicadaDAO")
public class ServicoQuestaoAplicadaDAOImpl extends ServicoQuestaoAplicadaDAOBase implements ServicoQuestaoAplicadaDAO {

    @Override
    public List<Ly_questao_aplicada> listar(Long docente) {
        String sql = "select * from LY_QUESTAO_APLICADA where 1=1 ";
        DataMap param = new DataMap();
        // A null docente returns every row in the table. Otherwise only rows whose TIPO_OBJETO is
        // 'DOCENTE' and whose CODIGO equals the given number are returned.
        if (!Validacoes.ehNullOuVazio(docente)) {
            sql += "and TIPO_OBJETO = 'DOCENTE' and CODIGO = :docente ";
            param.put("docente", docente);
        }
        return getRepositorio().buscarSQLDTO(sql, param, Ly_questao_aplicada.class);
    }


    @Override
    protected void validarOperacao(Ly_questao_aplicada entidadeVelha, Ly_questao_aplicada entidadeNova, OperacaoDAO operacao) {

    }
}
