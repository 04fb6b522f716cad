/*
 * Spring service for the Ly_provao_mec_curso table. It does no validation when records are written
 * and offers one single-row lookup by three columns.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoProvaoMecCursoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_provao_mec_curso;
import techne.lyceum.util.Validacoes;

@Service("servicoProvaoMecCursoDAO")
public class ServicoProvaoMecCursoDAOImpl extends ServicoProvaoMecCursoDAOBase implements ServicoProvaoMecCursoDAO {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validarOperacao(Ly_provao_mec_curso entidadeVelha, Ly_provao_mec_curso entidadeNova, OperacaoDAO operacao) {
    }


    /**
     * All three arguments go through validarCampoObrigatorio before any SQL is built. The query
     * matches each column by equality and uses the repository's single-result call, whose result
     * is cast to Ly_provao_mec_curso.
     */
    @Override
    public Ly_provao_mec_curso obter(String prova, String area, String curso) {
        Validacoes.validarCampoObrigatorio(prova, "Prova");
        Validacoes.validarCampoObrigatorio(area, "Área");
        Validacoes.validarCampoObrigatorio(curso, "Curso");

        String sql = "select * from Ly_provao_mec_curso where prova = :prova and area = :area and curso = :curso  ";

        DataMap params = new DataMap();
        params.put("prova", prova);
        params.put("area", area);
        params.put("curso", curso);

        return (Ly_provao_mec_curso) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_provao_mec_curso.class);
    }
}
