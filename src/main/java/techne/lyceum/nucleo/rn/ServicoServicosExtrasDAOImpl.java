/*
 * Lists and validates the extra services charged to students in ly_servicos_extras. listar builds
 * a join for display that can be filtered by student, and preOperacao stamps the inclusion or
 * change date. validarOperacao checks the new entity's number, the pairing of quantity and unit
 * cost, the month and year range and the cancellation date, then requires the service to have
 * exactly one progress flow, of type Execução, in ly_fluxo_de_andamento. Any failed check throws
 * LyceumException.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoServicosExtrasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_servicos_extras;
import techne.lyceum.util.Validacoes;

@Service("servicoServicosExtrasDAO")
public class ServicoServicosExtrasDAOImpl extends ServicoServicosExtrasDAOBase implements ServicoServicosExtrasDAO {

    @Override
    public List<Ly_servicos_extras> listar(String aluno, final QueryAttributes queryAttributes) {
        StringBuilder sb = new StringBuilder();
        // The inner joins with VW_ALUNO and ly_tabela_servicos add the student's full name and the
        // service description and drop rows with no match; WHERE 1=1 lets the optional filter
        // begin with and.
        sb.append(
            "select   se.* ,a.nome_compl  ,ts.descricao from   ly_servicos_extras se inner join VW_ALUNO a "
                + " on a.ALUNO = se.ALUNO  inner join ly_tabela_servicos ts   on ts.SERVICO = se.SERVICO where 1=1 ");

        Map<String, Object> parameters = new HashMap<>();
        // An empty aluno lists every student's rows with an empty parameter map, and the trailing
        // spaces keep order by apart from the clause before it.
        if (!Validacoes.ehNullOuVazio(aluno)) {
            sb.append(" and se.ALUNO = :aluno ");
            parameters.put("aluno", aluno);
        }
        sb.append("order by se.aluno");

        return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_servicos_extras.class, queryAttributes);
    }

    @Override
    protected void preOperacao(Ly_servicos_extras entidadeVelha, Ly_servicos_extras entidadeNova, OperacaoDAO operacao) {
        // Insert stamps data_inclusao and update stamps data_alt with the current time, while
        // removal sets nothing.
        if (operacao == OperacaoDAO.INSERCAO) {
            entidadeNova.setData_inclusao(new Date());
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            entidadeNova.setData_alt(new Date());
        }

    }

    @Override
    protected void validarOperacao(final Ly_servicos_extras entidadeVelha, final Ly_servicos_extras entidadeNova,
        final OperacaoDAO operacao) {
        // validação dos campos de preenchimento obrigatório
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            Validacoes.validarCampoObrigatorio(entidadeNova.getNum_serv_extra(), "N° Serviço Extra");
            // num_serv_extra must also be positive, so 0 is rejected.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getNum_serv_extra())) {
                if (entidadeNova.getNum_serv_extra() <= 0) {
                    //@formatter:off 
                    throw new LyceumException(
                        "O número do serviço deve ser maior que zero.");
                    //@formatter:on 
                }
            }

            // Quantity and unit cost go together, so either both are given or neither is. A given
            // quantity must be positive, and a unit cost without a quantity is rejected.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getQuantidade())) {
                if (entidadeNova.getQuantidade() <= 0) {
                    //@formatter:off 
                    throw new LyceumException(
                        "A quantidade deve ser maior que zero.");
                    //@formatter:on 
                }
            } else {
                if (!Validacoes.ehNullOuVazio(entidadeNova.getCusto_unitario())) {
                    //@formatter:off 
                    throw new LyceumException(
                        "Se for informado o custo unitário, a quantidade será obrigatória.");
                    //@formatter:on 
                }
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getCusto_unitario())) {
                // The unit cost is tested with isLessOrEqual against -1, and the else branch
                // rejects a missing cost when a quantity is present.
                if (Validacoes.isLessOrEqual(entidadeNova.getCusto_unitario(), new BigDecimal(-1))) {
                    //@formatter:off 
                    throw new LyceumException(
                        "O custo unitário deve ser igual ou maior a zero.");
                    //@formatter:on 
                }
            } else {
                if (!Validacoes.ehNullOuVazio(entidadeNova.getQuantidade())) {
                    //@formatter:off 
                    throw new LyceumException(
                        "Se for informado a quantidade, o custo unitário será obrigatório.");
                    //@formatter:on 
                }
            }

            // mesini is required and must lie in 1 to 12. mesfim is optional; when given it is
            // first compared with mesini and only then range-checked, so mesini 3 with mesfim 2
            // fails on order, while mesini 11 with mesfim 13 fails on range.
            if (Validacoes.ehNullOuVazio(entidadeNova.getMesini())) {
                //@formatter:off 
                throw new LyceumException(
                    "Fornecer o mês inicial.");
                //@formatter:on 
            } else {
                if (entidadeNova.getMesini() < 1 || entidadeNova.getMesini() > 12) {
                    //@formatter:off 
                    throw new LyceumException(
                        "Mês inicial deve ser igual ou maior que 1 e menor ou igual a 12.");
                    //@formatter:on 
                }

                if (!Validacoes.ehNullOuVazio(entidadeNova.getMesfim())) {
                    if (entidadeNova.getMesini() > entidadeNova.getMesfim()) {
                        //@formatter:off 
                        throw new LyceumException(
                            "Mês final não pode ser menor que o mês inicial.");
                        //@formatter:on 
                    } else {
                        if (entidadeNova.getMesfim() < 1 || entidadeNova.getMesfim() > 12) {
                            //@formatter:off 
                            throw new LyceumException(
                                "Mês final deve ser igual ou maior que 1 e menor ou igual a 12.");
                            //@formatter:on 
                        }

                    }

                }

            }

            // anoini is required, and anofim, when given, may not come before it; no range applies
            // to years.
            if (Validacoes.ehNullOuVazio(entidadeNova.getAnoini())) {
                //@formatter:off 
                throw new LyceumException(
                    "Fornecer o ano inicial.");
                //@formatter:on 
            } else {

                if (!Validacoes.ehNullOuVazio(entidadeNova.getAnofim())) {
                    if (entidadeNova.getAnofim() < entidadeNova.getAnoini()) {
                        //@formatter:off 
                        throw new LyceumException(
                            "Ano final não pode ser menor que o ano inicial.");
                        //@formatter:on 
                    }
                }
            }

            // Counts the service's rows in ly_fluxo_de_andamento, and a null count or any value
            // other than 1, whether zero or several, is rejected.
            DataMap parameters = new DataMap();
            StringBuilder sb = new StringBuilder();
            sb.append("select count(servico) from ly_fluxo_de_andamento where servico = :servico");
            parameters.put("servico", entidadeNova.getServico());
            Integer qtdFluxosAndamento = getRepositorio().buscaPrimeiroCampoSql(sb.toString(), parameters);
            if (Validacoes.ehNullOuVazio(qtdFluxosAndamento) || qtdFluxosAndamento != 1) {
                //@formatter:off 
                throw new LyceumException("O serviço deve possuir apenas um " + "fluxo de andamento.\n" + "O tipo de "
                    + "andamento do " + "serviço deve estar " + "como execução.");
                //@formatter:on 
            }

            // The same builder and parameter map are extended, so the second query counts that
            // single flow only if its TIPO_ANDAMENTO is Execução, and a count of zero means the
            // one flow has another type. This step must follow the first count.
            sb.append(" and TIPO_ANDAMENTO = :tipoAndamento");
            parameters.put("tipoAndamento", "Execução");
            qtdFluxosAndamento = getRepositorio().buscaPrimeiroCampoSql(sb.toString(), parameters);
            if (qtdFluxosAndamento == 0) {
                //@formatter:off 
                throw new LyceumException("" + "" + "O tipo de "
                    + "andamento do " + "serviço deve estar " + "em execução.");
                //@formatter:on 
            }

            // This is checked only when both dates are present, and equal dates pass because
            // before is strict.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getData_cancel())
                && !Validacoes.ehNullOuVazio(entidadeNova.getData_inclusao())
                && entidadeNova.getData_cancel().before(entidadeNova.getData_inclusao())) {
                //@formatter:off 
                throw new LyceumException(
                    "Data de cancelamento não pode ser menor que a Data de inclusão.");
                //@formatter:on 
            }
        }
    }
}
