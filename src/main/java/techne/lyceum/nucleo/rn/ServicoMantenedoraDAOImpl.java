/*
 * Reads and validates Ly_mantenedora records. listar and obter run native SQL through the base
 * class's repository and map each row to Ly_mantenedora. validarOperacao acts only on inserts and
 * updates. It checks the CNPJ and e-mail formats, then calls the A_valida_codmantenedora stored
 * procedure, and reports failures as LyceumException.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_valida_codmantenedora;
import techne.lyceum.nucleo.rn.dao.ServicoMantenedoraDAOBase;
import techne.lyceum.nucleo.tabela.Ly_mantenedora;
import techne.lyceum.util.Validacoes;

@Service("servicoMantenedoraDAO")
public class ServicoMantenedoraDAOImpl extends ServicoMantenedoraDAOBase implements
        ServicoMantenedoraDAO {

    @Override
    public List<Ly_mantenedora> listar(String mantenedora, String nome) {
        // The left join keeps mantenedoras with no matching MUNICIPIO, with nomeMunicipio null.
        // WHERE 1=1 lets each optional filter start with "and".
        String sql =
                "SELECT ma.*, mu.NOME as nomeMunicipio \n" +
                        "FROM LY_MANTENEDORA ma \n" +
                        "left join MUNICIPIO mu on ma.MUNICIPIO=mu.CODIGO \n"
                        + "where 1=1 ";
        DataMap param = new DataMap();
        if (!Validacoes.ehNullOuVazio(mantenedora)) {
            sql += "and ma.MANTENEDORA = :mantenedora ";
            param.put("mantenedora", mantenedora);
        }
        if (!Validacoes.ehNullOuVazio(nome)) {
            sql += "and ma.NOME_COMP like :nome ";
            // Contains match: "%" + nome + "%".
            param.put("nome", "%" + nome + "%");
        }
        // Appended after all filters because ORDER BY must come last.
        sql += "\n order by ma.MANTENEDORA";
        return getRepositorio().buscarSQLDTO(sql, param, Ly_mantenedora.class);
    }

    @Override
    public Ly_mantenedora obter(String mantenedora) {
        // Checked before any query is built. The lookup expects at most one row for the given
        // MANTENEDORA.
        Validacoes.validarCampoObrigatorio(mantenedora, "Mantenedora");
        String sql = "select * from Ly_mantenedora where MANTENEDORA = :mantenedora";
        DataMap param = new DataMap();
        param.put("mantenedora", mantenedora);
        return (Ly_mantenedora) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param,
                Ly_mantenedora.class);
    }

    @Override
    protected void validarOperacao(Ly_mantenedora entidadeVelha, Ly_mantenedora entidadeNova,
            OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
            // CNPJ and e-mail are optional; each is validated only when filled.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getCgc())) {
                if (!Validacoes.validaCnpj(entidadeNova.getCgc())) {
                    throw new LyceumException(MensagemLyceum
                            .get("ServicoMantenedoraDAOImpl.validarOperacao.cnpj.invalido"));
                }
            }

            if (!Validacoes.ehNullOuVazio(entidadeNova.getE_mail())) {
                if (!Validacoes.validaEmail(entidadeNova.getE_mail())) {
                    throw new LyceumException(MensagemLyceum
                            .get("ServicoMantenedoraDAOImpl.validarOperacao.email.invalido"));
                }
            }


            try {
                String msgErro = null;
                String valido = null;

                // p_msg and p_valido go in as null and are read back after execute as the
                // procedure's outputs.
                A_valida_codmantenedora.Params pars =
                        new A_valida_codmantenedora.Params();
                pars.setP_mantenedora(entidadeNova.getMantenedora());
                pars.setP_msg(msgErro);
                pars.setP_valido(valido);

                A_valida_codmantenedora.execute(getRepositorio(), pars);

                msgErro = pars.getP_msg();
                valido = pars.getP_valido();

                // Throws the procedure's message only when p_valido equals "S" ignoring case and
                // the message is non-empty. Any other result lets the operation proceed.
                if (valido != null && valido.equalsIgnoreCase("S")) {
                    if (!Validacoes.ehNullOuVazio(msgErro)) {
                        throw new LyceumException(msgErro);
                    }
                }
            } catch (Exception e) {
                // Any exception in the try, including the LyceumException thrown above, is
                // rethrown as a new LyceumException carrying this prefix and the original message.
                throw new LyceumException("Erro ao executar o entry point A_valida_codmantenedora:"
                        + e.getMessage());
            }

        }
    }


}
