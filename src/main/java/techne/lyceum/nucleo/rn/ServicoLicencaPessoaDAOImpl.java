/*
 * Spring service for personal leave records in LY_LICENCA_PESSOA. On insertion, validarOperacao
 * also assigns the next ORDEM for the person. On insertion or change, it stamps the update time,
 * checks the order of the start, end and return dates, and rejects an overlap with an unreturned
 * leave of the same person. listar adds each leave's LY_LICENCAS description.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoLicencaPessoaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_licenca_pessoa;

@Service("servicoLicencaPessoaDAO")
public class ServicoLicencaPessoaDAOImpl extends ServicoLicencaPessoaDAOBase implements ServicoLicencaPessoaDAO {

    /**
     * Supplies the current date and time for the update stamp.
     */
    @Autowired
    ServicoData servicoData;

    /**
     * Next ORDEM for the person, starting at 1: no rows give 0 + 1, and orders 1, 2 and 5 give 6.
     */
    private Long geraOrdem(Long pessoa) {
        DataMap pars = new DataMap();
        pars.put("pessoa", pessoa);
        DataMap ordemMap = this.getRepositorio().buscaResultadoUnicoSql("SELECT isnull(max(ORDEM), 0) + 1 as ordem " + "FROM Ly_licenca_pessoa " + "WHERE pessoa = :pessoa ", pars);

        return ordemMap.getLong("ordem");
    }

    @Override
    protected void validarOperacao(Ly_licenca_pessoa entidadeVelha, Ly_licenca_pessoa entidadeNova, OperacaoDAO operacao) {

        // The ORDEM is assigned before the overlap query binds :ordem, and on insertion it matches
        // no stored row yet.
        if (OperacaoDAO.INSERCAO.equals(operacao) && entidadeNova.getPessoa() != null)
            entidadeNova.setOrdem(this.geraOrdem(entidadeNova.getPessoa()));

        if (OperacaoDAO.ALTERACAO.equals(operacao) || OperacaoDAO.INSERCAO.equals(operacao)) {
            // The stamp is set before the checks, so it is already on the entity when one of them
            // throws.
            entidadeNova.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());

            // Equal start and end dates pass.
            if (entidadeNova.getDtfim() != null && entidadeNova.getDtini() != null && entidadeNova.getDtfim().compareTo(entidadeNova.getDtini()) < 0) {
                throw new LyceumException("Data final deve ser maior que a data inicial!");
            }

            // A return date needs an end date and must fall between the start and the end, both
            // included.
            if (entidadeNova.getDt_retorno() != null) {
                if (entidadeNova.getDtfim() == null) {
                    throw new LyceumException("Fornecer a data final!");
                }

                if (entidadeNova.getDt_retorno().compareTo(entidadeNova.getDtini()) < 0) {
                    throw new LyceumException("Data Retorno deve ser maior ou igual a data inicial!");
                }

                if (entidadeNova.getDt_retorno().compareTo(entidadeNova.getDtfim()) > 0) {
                    throw new LyceumException("Data Retorno deve ser menor ou igual a data final!");
                }
            }

            // Only unreturned leaves take part. Two bounded leaves clash only on strict overlap,
            // so stored day 1-10 and new day 10-15 pass because DTFIM 10 is not greater than 10.
            // Open-ended leaves clash when the other period ends after their start.
            String sql = "SELECT ORDEM " + "FROM LY_LICENCA_PESSOA  " + "      WHERE PESSOA = :pessoa   " + "                          AND DT_RETORNO IS NULL  "
                    + "                        AND ( " + " (DTFIM is null and (:fim is null or :fim > DTINI)) or " + " (:fim is null and (DTFIM is null or DTFIM > :inicio)) or "
                    + " (DTFIM is not null and :fim is not null  "
                    + " and ((DTINI < :fim and DTFIM > :inicio) or (:inicio < DTFIM and :fim > DTINI)))     " + "        ) "
                    + "                                         " + "                          AND (:ordem is null or ORDEM <> :ordem) ";

            Map<String, Object> param = new HashMap<String, Object>();
            param.put("pessoa", entidadeNova.getPessoa());
            param.put("inicio", entidadeNova.getDtini());
            param.put("fim", entidadeNova.getDtfim());
            // On change, the record's own ORDEM stops it from matching itself; a null ordem turns
            // that exclusion off.
            param.put("ordem", entidadeNova.getOrdem());

            List<Ly_licenca_pessoa> retorno = this.getRepositorio().buscarSQLDTO(sql, param, Ly_licenca_pessoa.class);

            if (!Validacoes.ehNullOuVazio(retorno)) {
                throw new LyceumException("Já existe licença cadastrada no período informado!");
            }
        }
    }

    @Override
    public List<Ly_licenca_pessoa> listar(Long pessoa) {
        // The inner join leaves out leaves whose MOTIVO has no LY_LICENCAS row.
        String sql = "select lp.*, l.DESCRICAO " + "from LY_LICENCA_PESSOA lp " + "inner join LY_LICENCAS l on lp.MOTIVO = l.MOTIVO " + "where lp.PESSOA = :pessoa "
                + "order by ORDEM ";

        Map<String, Object> param = new HashMap<String, Object>();

        param.put("pessoa", pessoa);

        List<Ly_licenca_pessoa> retorno = this.getRepositorio().buscarSQLDTO(sql, param, Ly_licenca_pessoa.class);

        return retorno;
    }

}
