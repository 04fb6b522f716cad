/*
 * Validates rows of the LY_PESSOA_PUBLICACAO table, which pair a numeric PESSOA with a PUBLICACAO
 * text of up to 2000 characters, and calls the table's optional stored procedures. The class
 * overrides ServicoDAO methods for field, primary-key and foreign-key checks, and each override
 * picks its rules from the OperacaoDAO value passed in. A failed check throws LyceumException with
 * text from getErrorMessage, which prefers a MensagemLyceum entry and otherwise uses a built-in
 * Portuguese sentence. Each execute hook runs its procedure only when existeEP finds it, and
 * returns the procedure's error text. The three Pr hooks also copy the procedure's output values
 * back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_pessoa_publicacao;

/**
 * Abstract, so a subclass supplies whatever ServicoDAO still needs. Every hook below works on the
 * Ly_pessoa_publicacao fields PESSOA and PUBLICACAO.
 */
public abstract class ServicoPessoaPublicacaoDAOBase extends
        ServicoDAO<Ly_pessoa_publicacao> {

    public String getTabela() {
        return "LY_PESSOA_PUBLICACAO";
    }

    /**
     * Builds a new list on each call. The sizes declared here, 10 and 2000, are the same limits
     * that validarTamanhoCampos enforces.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<>();

        DataMap pessoa = new DataMap();
        pessoa.put("nomeColuna", "PESSOA");
        pessoa.put("tipoColuna", "T_NUMERO");
        pessoa.put("tamanhoColuna", 10);
        listaColunas.add(pessoa);

        DataMap publicacao = new DataMap();
        publicacao.put("nomeColuna", "PUBLICACAO");
        publicacao.put("tipoColuna", "T_ALFAEXTRALARGE");
        publicacao.put("tamanhoColuna", 2000);
        listaColunas.add(publicacao);

        return listaColunas;
    }

    /**
     * Maps each known key to a message and returns any unknown key unchanged. The key therefore
     * doubles as the error text when it has no match.
     */
    public String getErrorMessage(String lookup) {
        if (lookup.equals("lyceum.ly_pessoa_publicacao.cadastro.campo.pessoa.nao.informado")) {
            // When MensagemLyceum.get returns the key itself, the ternary treats that as no
            // configured text and uses the literal default. Any other result is used as it is.
            // Every branch below follows the same pattern.
            return (!lookup.equals(MensagemLyceum.get(lookup)) ? MensagemLyceum.get(lookup) :
                   "Campo pessoa não informado.");
        } else if (lookup.equals("lyceum.ly_pessoa_publicacao.cadastro.tamanho.campo.pessoa.nao.permitido")) {
            return (!lookup.equals(MensagemLyceum.get(lookup)) ? MensagemLyceum.get(lookup) :
                   "Tamanho do campo pessoa não permitido.");
        } else if (lookup.equals("lyceum.ly_pessoa_publicacao.cadastro.campo.publicacao.nao.informado")) {
            return (!lookup.equals(MensagemLyceum.get(lookup)) ? MensagemLyceum.get(lookup) :
                   "Campo publicacao não informado.");
        } else if (lookup.equals("lyceum.ly_pessoa_publicacao.cadastro.tamanho.campo.publicacao.nao.permitido")) {
            return (!lookup.equals(MensagemLyceum.get(lookup)) ? MensagemLyceum.get(lookup) :
                   "Tamanho do campo publicacao não permitido.");
        } else if (lookup.equals("lyceum.ly_pessoa_publicacao.cadastro.pessoapublicacao.nao.cadastrado")) {
            return (!lookup.equals(MensagemLyceum.get(lookup)) ? MensagemLyceum.get(lookup) : "PessoaPublicacao não cadastrado.");
        } else if (lookup.equals("lyceum.ly_pessoa_publicacao.cadastro.pessoapublicacao.ja.cadastrado")) {
            return (!lookup.equals(MensagemLyceum.get(lookup)) ? MensagemLyceum.get(lookup) : "PessoaPublicacao já cadastrado.");
        } else if (lookup.equals("lyceum.ly_pessoa_publicacao.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.pessoapublicacao")) {
            return (!lookup.equals(MensagemLyceum.get(lookup)) ? MensagemLyceum.get(lookup) :
                   "Inserção não permitida: não existe Pessoa associado a PessoaPublicacao.");
        } else if (lookup.equals("lyceum.ly_pessoa_publicacao.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.pessoapublicacao")) {
            return (!lookup.equals(MensagemLyceum.get(lookup)) ? MensagemLyceum.get(lookup) :
                   "Alteração não permitida: não existe Pessoa associado a PessoaPublicacao.");
        }
        // Also reached by keys built at runtime, such as the foreign-key key in
        // validarForeignKeyFkLyPessoaPublicacaoLyPessoa, when the operation name matches none of
        // the branches above.
        return lookup;

    }

    /**
     * Rejects the entity when either column is null or empty. PESSOA is checked first, so an
     * entity missing both fields reports only the PESSOA message.
     */
    protected void validarNull(Ly_pessoa_publicacao entidade,
          boolean validaIdentity) {
        // Validacoes.ehNullOuVazio receives both the numeric PESSOA and the text PUBLICACAO, so a
        // blank PUBLICACAO fails the same way as a null one.
        if (Validacoes.ehNullOuVazio(entidade.getPessoa()))
                throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_publicacao.cadastro.campo.pessoa.nao.informado"));

        if (Validacoes.ehNullOuVazio(entidade.getPublicacao()))
                throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_publicacao.cadastro.campo.publicacao.nao.informado"));

    }

    /**
     * Null fields are skipped here because validarNull has already reported them when
     * validarCampos runs.
     */
    protected void validarTamanhoCampos(Ly_pessoa_publicacao entidade) {

        // Counts the characters of the number's decimal text. For example, 12345678901 has 11
        // characters and is rejected, while 9999999999 has exactly 10 and passes. A minus sign
        // counts as one character.
        if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10)
                throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_publicacao.cadastro.tamanho.campo.pessoa.nao.permitido"));

        // Measures PUBLICACAO in Java chars. A 2001-character text fails, and a 2000-character
        // text passes.
        if (entidade.getPublicacao() != null && entidade.getPublicacao().length() > 2000)
                throw new LyceumException(getErrorMessage("lyceum.ly_pessoa_publicacao.cadastro.tamanho.campo.publicacao.nao.permitido"));

    }

    /**
     * Checks only the entity or entities that the operation uses. Any other OperacaoDAO value
     * passes with no checks at all.
     */
    @Override
    protected void validarCampos(Ly_pessoa_publicacao entidadeVelha,
          Ly_pessoa_publicacao entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.INSERCAO) {
            // The order matters. validarNull runs first so that its missing-field message wins
            // over a size message for the same entity.
            this.validarNull(entidadeNova, false);
            this.validarTamanhoCampos(entidadeNova);
        } else if (operacao == OperacaoDAO.REMOCAO) {
            // A removal has no new entity, so only the stored values of the old row are checked.
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // An update checks the new values and then the old ones. An old row that fails the
            // checks still blocks the update.
            this.validarNull(entidadeNova, true);
            this.validarTamanhoCampos(entidadeNova);
            this.validarNull(entidadeVelha, true);
            this.validarTamanhoCampos(entidadeVelha);
        }
    }

    /**
     * Uses the repository's existePK lookup on the entity's PK. Removal needs an existing key,
     * update needs the new key to exist, and insertion needs it to be absent.
     */
    @Override
    protected void validarPrimaryKey(Ly_pessoa_publicacao entidadeVelha,
          Ly_pessoa_publicacao entidadeNova, OperacaoDAO operacao) {

        if (operacao == OperacaoDAO.REMOCAO) {
            // Removal is the only branch where a null PK is itself an error. The || stops before
            // existePK is called with null.
            if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_pessoa_publicacao.class))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_pessoa_publicacao.cadastro.pessoapublicacao.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.ALTERACAO) {
            // For an update with a null new PK, the && stops evaluation, so the lookup is skipped
            // and no error is thrown.
            if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_pessoa_publicacao.class))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_pessoa_publicacao.cadastro.pessoapublicacao.nao.cadastrado"));
        } else if (operacao == OperacaoDAO.INSERCAO) {
            // An insert with a null PK also passes here, and the lookup runs only when a key is
            // present.
            if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_pessoa_publicacao.class))
                throw new LyceumException(this.getErrorMessage("lyceum.ly_pessoa_publicacao.cadastro.pessoapublicacao.ja.cadastrado"));
        }
    }

    /**
     * Confirms that the PESSOA referenced by a new or changed row exists in LY_PESSOA. It uses a
     * parameterised existence query instead of loading the row.
     */
    protected void validarForeignKeyFkLyPessoaPublicacaoLyPessoa(
          Ly_pessoa_publicacao entidadeVelha, Ly_pessoa_publicacao entidadeNova,
          OperacaoDAO operacao) {

        // Removals and any other operations need no parent check, so they return before any query
        // is run.
        if ((operacao != OperacaoDAO.INSERCAO) && (operacao != OperacaoDAO.ALTERACAO)) {
            return;
        }

        // A null PESSOA has no parent to look up.
        if (null == entidadeNova.getPessoa()) {
            return;
        } else if ((operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getPessoa()
              .equals(entidadeVelha.getPessoa())) {
            // During an update with an unchanged PESSOA, the query is skipped because the
            // reference was already in place. equals compares values, not identities.
            return;
        }

		// The :pessoa name must match the key put into params on the next lines. SELECT DISTINCT 1
		// only signals that a matching row exists.
		String query = " SELECT DISTINCT 1 FROM LY_PESSOA WHERE  LY_PESSOA.PESSOA = :pessoa ";
		Map<String, Object> params = new HashMap<>();
		params.put("pessoa", entidadeNova.getPessoa());

        if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
            // The message key is built from the operation. If operacao.toString() yields INSERCAO
            // or ALTERACAO, the lowercased text matches one of the two keys in getErrorMessage.
            // Any other text falls through and returns the key itself.
            throw new LyceumException(this.getErrorMessage("lyceum.ly_pessoa_publicacao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.pessoa.associado.a.pessoapublicacao"));
        }
    }

    /**
     * Delegates to a single check, since PESSOA is the only reference validated in this class.
     */
    @Override
    protected void validarForeignKey(Ly_pessoa_publicacao entidadeVelha,
          Ly_pessoa_publicacao entidadeNova, OperacaoDAO operacao) {

        this.validarForeignKeyFkLyPessoaPublicacaoLyPessoa(entidadeVelha, entidadeNova,
          operacao);
    }

    /**
     * Método para execução do Evento Procedural a_APrI_LY_PESSOA_PUBLICACAO.
     *
     * @param entidade .
     *
     */
    @Override
    protected String executePrI(Ly_pessoa_publicacao entidade) {
        // Returns null when the procedure does not exist in the database, which is distinct from
        // the procedure running and returning no error text.
        if (!(existeEP("a_APrI_LY_PESSOA_PUBLICACAO")))
            return null;

        // The connection comes from the repository and is not closed here. Only the
        // CallableStatement is closed, by try-with-resources.
        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        // The three placeholders are positional. Slot 1 is the error text, slot 2 is PESSOA and
        // slot 3 is PUBLICACAO, and each slot is both sent in and read back.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PESSOA_PUBLICACAO(?,?,?)}")) {

            // Slot 1 carries no input and is bound to NULL only so that it can later be registered
            // as an output.
            stmt.setString(1, null);
            // PESSOA is sent as a NUMERIC through BigDecimal, built from its long value. A null
            // PESSOA is sent as SQL NULL.
            stmt.setBigDecimal(2, (entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(3, entidade.getPublicacao());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // getString is checked first because getLong returns 0 for SQL NULL. A procedure that
            // clears PESSOA therefore sets it to null rather than 0.
            entidade.setPessoa((stmt.getString(2) != null) ? stmt.getLong(2) : null);
            entidade.setPublicacao(stmt.getString(3));

            return erro;
        } catch (java.sql.SQLException e) {
            // Whatever the error code is, the SQLException's message is rethrown as
            // TechneApplicationException. Checked SQL errors do not escape this method.
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método para execução do Evento Procedural a_APoI_LY_PESSOA_PUBLICACAO.
     *
     * @param entidade .
     *
     */
    @Override
    protected String executePoI(Ly_pessoa_publicacao entidade) {
        // This hook uses the same call layout as executePrI. Only slot 1 is registered as output
        // here, so the procedure cannot alter the entity.
        if (!(existeEP("a_APoI_LY_PESSOA_PUBLICACAO")))
            return null;

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PESSOA_PUBLICACAO(?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(3, entidade.getPublicacao());

            // Slots 2 and 3 are input only, so nothing is read back from them after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método para execução do Evento Procedural a_APrU_LY_PESSOA_PUBLICACAO.
     *
     * @param entidadeNova .
     * @param entidadeVelha .
     *
     */
    @Override
    protected String executePrU(Ly_pessoa_publicacao entidadeNova,
          Ly_pessoa_publicacao entidadeVelha) {
        // The old row comes first in slots 2–3 and the new row follows in slots 4–5. This order is
        // the reverse of the Java parameter list.
        if (!(existeEP("a_APrU_LY_PESSOA_PUBLICACAO")))
            return null;

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PESSOA_PUBLICACAO(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            // The old values are input only and are never copied back into entidadeVelha.
            stmt.setBigDecimal(2, (entidadeVelha.getPessoa() != null) ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
            stmt.setString(3, entidadeVelha.getPublicacao());
            // Slots 4 and 5 are registered as outputs below, so the procedure's changes to the new
            // values reach entidadeNova.
            stmt.setBigDecimal(4, (entidadeNova.getPessoa() != null) ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
            stmt.setString(5, entidadeNova.getPublicacao());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);
            // As in executePrI, a NULL from slot 4 gives a null PESSOA instead of 0.
            entidadeNova.setPessoa((stmt.getString(4) != null) ? stmt.getLong(4) : null);
            entidadeNova.setPublicacao(stmt.getString(5));

            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método para execução do Evento Procedural a_APoU_LY_PESSOA_PUBLICACAO.
     *
     * @param entidadeNova .
     * @param entidadeVelha .
     *
     */
    @Override
    protected String executePoU(Ly_pessoa_publicacao entidadeNova,
          Ly_pessoa_publicacao entidadeVelha) {
        // Sends the old and new values in the same slot order as executePrU. It reads back only
        // the error text in slot 1.
        if (!(existeEP("a_APoU_LY_PESSOA_PUBLICACAO")))
            return null;

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PESSOA_PUBLICACAO(?,?,?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getPessoa() != null) ? new BigDecimal(entidadeVelha.getPessoa().longValue()) : null);
            stmt.setString(3, entidadeVelha.getPublicacao());
            stmt.setBigDecimal(4, (entidadeNova.getPessoa() != null) ? new BigDecimal(entidadeNova.getPessoa().longValue()) : null);
            stmt.setString(5, entidadeNova.getPublicacao());

            // No slot except the error text is registered for output, so neither entity is changed
            // by this call.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método para execução do Evento Procedural a_APrD_LY_PESSOA_PUBLICACAO.
     *
     * @param entidade .
     *
     */
    @Override
    protected String executePrD(Ly_pessoa_publicacao entidade) {
        // For a deletion this has the same shape as executePrI. The entity is the row being
        // removed, and its values may be rewritten from slots 2 and 3.
        if (!(existeEP("a_APrD_LY_PESSOA_PUBLICACAO")))
            return null;

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PESSOA_PUBLICACAO(?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(3, entidade.getPublicacao());

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

            stmt.execute();

            // The values copied back here reach the caller's entity object, which the remaining
            // deletion steps may then use.
            erro = stmt.getString(1);
            entidade.setPessoa((stmt.getString(2) != null) ? stmt.getLong(2) : null);
            entidade.setPublicacao(stmt.getString(3));

            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }

    /**
     * Método para execução do Evento Procedural a_APoD_LY_PESSOA_PUBLICACAO.
     *
     * @param entidade .
     *
     */
    @Override
    protected String executePoD(Ly_pessoa_publicacao entidade) {
        // Like executePoI, this hook sends the row's values and returns only the procedure's error
        // text.
        if (!(existeEP("a_APoD_LY_PESSOA_PUBLICACAO")))
            return null;

        Connection conn = this.getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PESSOA_PUBLICACAO(?,?,?)}")) {

            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getPessoa() != null) ? new BigDecimal(entidade.getPessoa().longValue()) : null);
            stmt.setString(3, entidade.getPublicacao());

            // Registering only slot 1 leaves slots 2 and 3 as plain inputs, so the entity keeps
            // its values.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();

            erro = stmt.getString(1);

            return erro;
        } catch (java.sql.SQLException e) {
            if (e.getErrorCode() > 50000)
                throw new TechneApplicationException(e.getMessage());
            else
                throw new TechneApplicationException(e.getMessage());
        }
    }
}
