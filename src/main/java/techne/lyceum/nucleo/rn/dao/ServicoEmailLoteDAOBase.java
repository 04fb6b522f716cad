/*
 * Checks and extends the saving of Ly_email_lote records in table LY_EMAIL_LOTE as an abstract
 * ServicoDAO subclass. validarCampos runs the required-field and length checks for the given
 * operation. validarPrimaryKey asks the repository whether the key exists, and validarReferencias
 * blocks a removal while a row in any of three related tables still holds the record's
 * ID_EMAIL_LOTE. Each failed check throws LyceumException with text from getErrorMessage, which
 * prefers a MensagemLyceum entry over built-in Portuguese text. The six execute methods call an
 * a_AP…_LY_EMAIL_LOTE stored procedure when existeEP reports it; the Pr variants copy the
 * procedure's output values back into the entity, and the Po variants read back only an error
 * string.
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
import techne.lyceum.nucleo.tabela.Ly_email_lote;

/**
 * Abstract, so only a concrete subclass can be instantiated. It fills in the table-specific hooks
 * that ServicoDAO declares for Ly_email_lote entities, and every database access goes through
 * getRepositorio().
 */
public abstract class ServicoEmailLoteDAOBase extends ServicoDAO<Ly_email_lote> {

	/**
	 * The same table name is embedded in the stored-procedure names used by the execute methods
	 * below.
	 */
	public String getTabela() { return "LY_EMAIL_LOTE"; }

    /**
     * Builds a new list on each call, so callers may change it without affecting later calls. Each
     * entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The entries
     * follow the order id, usuario, assunto, mensagem, data, nome_remetente, email_remetente,
     * emails_cco, which is also the order of slots 2 to 9 in every stored-procedure call below.
     */
    public List<DataMap> getDefinicaoColunas() {
       List<DataMap> listaColunas = new ArrayList<>();
       DataMap id_email_lote = new DataMap();
       id_email_lote.put("nomeColuna", "ID_EMAIL_LOTE");
       id_email_lote.put("tipoColuna", "T_NUMERO");
       // This size 10 is the limit validarTamanhoCampos applies to the length of the id's decimal
       // text, not to its numeric value.
       id_email_lote.put("tamanhoColuna", 10);
       listaColunas.add(id_email_lote);
       DataMap usuario = new DataMap();
       usuario.put("nomeColuna", "USUARIO");
       usuario.put("tipoColuna", "varchar");
       // The sizes declared here (15 for USUARIO, 100 for ASSUNTO and EMAIL_REMETENTE, 50 for
       // NOME_REMETENTE, 500 for EMAILS_CCO) match the limits hard-coded in validarTamanhoCampos,
       // so a change to one should be made in both places.
       usuario.put("tamanhoColuna", 15);
       listaColunas.add(usuario);
       DataMap assunto = new DataMap();
       assunto.put("nomeColuna", "ASSUNTO");
       assunto.put("tipoColuna", "T_ALFALARGE");
       assunto.put("tamanhoColuna", 100);
       listaColunas.add(assunto);
       DataMap mensagem = new DataMap();
       mensagem.put("nomeColuna", "MENSAGEM");
       mensagem.put("tipoColuna", "text");
       // MENSAGEM declares Integer.MAX_VALUE as its size, and validarTamanhoCampos uses the same
       // constant.
       mensagem.put("tamanhoColuna", Integer.MAX_VALUE);
       listaColunas.add(mensagem);
       DataMap data = new DataMap();
       data.put("nomeColuna", "DATA");
       data.put("tipoColuna", "T_DATA");
       // DATA has a declared size of 23, but validarTamanhoCampos does not check its length;
       // validarNull only requires it to be present.
       data.put("tamanhoColuna", 23);
       listaColunas.add(data);
       DataMap nome_remetente = new DataMap();
       nome_remetente.put("nomeColuna", "NOME_REMETENTE");
       nome_remetente.put("tipoColuna", "T_ALFAMEDIUM");
       nome_remetente.put("tamanhoColuna", 50);
       listaColunas.add(nome_remetente);
       DataMap email_remetente = new DataMap();
       email_remetente.put("nomeColuna", "EMAIL_REMETENTE");
       email_remetente.put("tipoColuna", "T_ALFALARGE");
       email_remetente.put("tamanhoColuna", 100);
       listaColunas.add(email_remetente);
       DataMap emails_cco = new DataMap();
       emails_cco.put("nomeColuna", "EMAILS_CCO");
       emails_cco.put("tipoColuna", "varchar");
       emails_cco.put("tamanhoColuna", 500);
       listaColunas.add(emails_cco);

       return listaColunas;
    }

    /**
     * Maps a message key to display text. A key that matches one of the branches is first looked
     * up in MensagemLyceum. A lookup result equal to the key itself is treated as having no entry,
     * and the hard-coded Portuguese text is returned instead. chave must not be null, because
     * equals is called on it.
     */
    public String getErrorMessage(String chave) {

			// Every branch follows the same pattern and calls MensagemLyceum.get twice: once to
			// compare the result with the key and once to return it.
			if (chave.equals("lyceum.ly_email_lote.cadastro.campo.id_email_lote.nao.informado"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							// For example, with no distinct MensagemLyceum entry for this key, the
							// caller gets "Campo id_email_lote não informado.".
							return "Campo id_email_lote não informado.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.tamanho.campo.id_email_lote.nao.permitido"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Tamanho do campo id_email_lote não permitido.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.campo.usuario.nao.informado"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Campo usuario não informado.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.tamanho.campo.usuario.nao.permitido"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Tamanho do campo usuario não permitido.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.tamanho.campo.assunto.nao.permitido"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Tamanho do campo assunto não permitido.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.campo.mensagem.nao.informado"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Campo mensagem não informado.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.tamanho.campo.mensagem.nao.permitido"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Tamanho do campo mensagem não permitido.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.campo.data.nao.informado"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Campo data não informado.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.tamanho.campo.nome_remetente.nao.permitido"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Tamanho do campo nome_remetente não permitido.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.campo.email_remetente.nao.informado"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Campo email_remetente não informado.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.tamanho.campo.email_remetente.nao.permitido"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Tamanho do campo email_remetente não permitido.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.tamanho.campo.emails_cco.nao.permitido"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Tamanho do campo emails_cco não permitido.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.emaillote.nao.cadastrado"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "EmailLote não cadastrado.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.emaillote.ja.cadastrado"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "EmailLote já cadastrado.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.remocao.nao.permitida.existe.emaillote.associado.a.emaillotedest"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Remoção não permitida: existe EmailLote associado a EmailLoteDest.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.alteracao.nao.permitida.existe.emaillote.associado.a.emaillotedest"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Alteração não permitida: existe EmailLote associado a EmailLoteDest.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.remocao.nao.permitida.existe.emaillote.associado.a.emailloterelanexos"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Remoção não permitida: existe EmailLote associado a EmailLoteRelAnexos.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.alteracao.nao.permitida.existe.emaillote.associado.a.emailloterelanexos"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Alteração não permitida: existe EmailLote associado a EmailLoteRelAnexos.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.remocao.nao.permitida.existe.emaillote.associado.a.eventorelac"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Remoção não permitida: existe EmailLote associado a EventoRelac.";
			}
      		else if (chave.equals("lyceum.ly_email_lote.cadastro.alteracao.nao.permitida.existe.emaillote.associado.a.eventorelac"))
			{
							if (!chave.equals(MensagemLyceum.get(chave))) {
								return MensagemLyceum.get(chave);
							}
							return "Alteração não permitida: existe EmailLote associado a EventoRelac.";
			}

      // Any key without a branch comes back unchanged, so the exception shows the raw key. This
      // happens, for example, when a key built by the reference checks has an operation segment
      // other than remocao.
      return chave;
    }

    /**
     * Throws on the first required field found empty, in the order id (only when validaIdentity is
     * true), usuario, mensagem, data, email_remetente, so only one missing field is reported per
     * call. assunto, nome_remetente and emails_cco may be null.
     */
    protected void validarNull(Ly_email_lote entidade, boolean validaIdentity) {

	    // Validacoes.ehNullOuVazio is evaluated before the flag is tested. When validaIdentity is
	    // false, a missing id is accepted whatever that call returns.
	    if (Validacoes.ehNullOuVazio(entidade.getId_email_lote()) && validaIdentity) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.campo.id_email_lote.nao.informado"));
        }

	    if (Validacoes.ehNullOuVazio(entidade.getUsuario())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.campo.usuario.nao.informado"));
        }

	    if (Validacoes.ehNullOuVazio(entidade.getMensagem())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.campo.mensagem.nao.informado"));
        }

	    if (Validacoes.ehNullOuVazio(entidade.getData())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.campo.data.nao.informado"));
        }

	    if (Validacoes.ehNullOuVazio(entidade.getEmail_remetente())) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.campo.email_remetente.nao.informado"));
        }

	}

	/**
	 * Throws on the first field whose length is over its column size. Null fields are skipped
	 * here, so whether a field is present is left to validarNull.
	 */
	protected void validarTamanhoCampos(Ly_email_lote entidade) {

		// The id is measured by the length of its toString text. For example, 1234567890 has 10
		// characters and passes, while 10000000000 has 11 and throws. A minus sign also counts as
		// a character.
		if (entidade.getId_email_lote() != null && entidade.getId_email_lote().toString().length() > 10) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.tamanho.campo.id_email_lote.nao.permitido"));
        }

		// Measured in Java chars, so a usuario of 16 characters throws even though it fits the old
		// value's column when that value was shorter.
		if (entidade.getUsuario() != null && entidade.getUsuario().length() > 15) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.tamanho.campo.usuario.nao.permitido"));
        }

		if (entidade.getAssunto() != null && entidade.getAssunto().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.tamanho.campo.assunto.nao.permitido"));
        }

		if (entidade.getMensagem() != null && entidade.getMensagem().length() > Integer.MAX_VALUE) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.tamanho.campo.mensagem.nao.permitido"));
        }

		if (entidade.getNome_remetente() != null && entidade.getNome_remetente().length() > 50) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.tamanho.campo.nome_remetente.nao.permitido"));
        }

		if (entidade.getEmail_remetente() != null && entidade.getEmail_remetente().length() > 100) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.tamanho.campo.email_remetente.nao.permitido"));
        }

		// Example: a blind-copy list of 501 characters throws, and one of exactly 500 passes.
		if (entidade.getEmails_cco() != null && entidade.getEmails_cco().length() > 500) {
            throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.tamanho.campo.emails_cco.nao.permitido"));
        }

	}

    /**
     * Chooses which entities to check for each operation. Any OperacaoDAO value other than these
     * three runs no field checks at all.
     */
    @Override
    protected void validarCampos(Ly_email_lote entidadeVelha, Ly_email_lote entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO) {
    	    // On insertion only the new entity exists, and its id is not required (validaIdentity
    	    // is false).
    	    validarNull(entidadeNova, false);
    	    validarTamanhoCampos(entidadeNova);
    	}	else if (operacao == OperacaoDAO.REMOCAO) {
    		// On removal only the old entity is checked, and it must carry an id.
    		validarNull(entidadeVelha, true);
    	    validarTamanhoCampos(entidadeVelha);
    	} else if (operacao == OperacaoDAO.ALTERACAO) {
    		// On alteration the new entity is checked before the old one. When both are invalid,
    		// the error reported comes from the new entity.
    		validarNull(entidadeNova, true);
    	    validarTamanhoCampos(entidadeNova);
    	    validarNull(entidadeVelha, true);
    	    validarTamanhoCampos(entidadeVelha);
    	}
    }

	/**
	 * Confirms through the repository that the targeted primary key exists. Insertion falls
	 * through without any check here.
	 */
	@Override
    protected void validarPrimaryKey(Ly_email_lote entidadeVelha, Ly_email_lote entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A removal fails both when the old entity's key is null and when the repository does
			// not find it.
			if (!(entidadeVelha.getPK() != null && getRepositorio().existePK(entidadeVelha.getPK(), Ly_email_lote.class))) {
					throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.emaillote.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an alteration the new key is checked only when it is not null; a null new key
			// passes.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_email_lote.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro.emaillote.nao.cadastrado"));
			}
		}
	}

	/**
	 * Blocks removing a lote while LY_EMAIL_LOTE_DEST still has rows pointing at its id. For other
	 * operations the method does nothing, and entidadeNova is not read.
	 */
	protected void validarReferenceFkLyEmailLoteDestLyEmailLote(Ly_email_lote entidadeVelha, Ly_email_lote entidadeNova, OperacaoDAO operacao) {

       if (operacao == OperacaoDAO.REMOCAO) {
           // SELECT DISTINCT 1 tests only whether a matching row exists. The named parameter
           // :id_email_lote is bound from the map below by existeRegistroSql.
           String query = " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_DEST WHERE " +
                          " LY_EMAIL_LOTE_DEST.ID_EMAIL_LOTE = :id_email_lote ";

           Map<String, Object> params = new HashMap<>();
           // The id comes from the old entity, since that is the record being removed.
           params.put("id_email_lote", entidadeVelha.getId_email_lote());

                  if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                     // The operation segment of the key comes from operacao.toString() in lower
                     // case. It matches the "remocao" key in getErrorMessage only when that call
                     // yields "remocao".
                     throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro." + operacao.toString().toLowerCase() +  ".nao.permitida.existe.emaillote.associado.a.emaillotedest"));
                  }
       }
    }

	/**
	 * Same removal guard as the previous method, applied to rows in LY_EMAIL_LOTE_REL_ANEXOS that
	 * carry the lote's id.
	 */
	protected void validarReferenceFkLyEmailLoteRelAnexosLyEmailLote(Ly_email_lote entidadeVelha, Ly_email_lote entidadeNova, OperacaoDAO operacao) {

       if (operacao == OperacaoDAO.REMOCAO) {
           String query = " SELECT DISTINCT 1 FROM LY_EMAIL_LOTE_REL_ANEXOS WHERE " +
                          " LY_EMAIL_LOTE_REL_ANEXOS.ID_EMAIL_LOTE = :id_email_lote ";

           Map<String, Object> params = new HashMap<>();
           params.put("id_email_lote", entidadeVelha.getId_email_lote());

                  if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                     throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro." + operacao.toString().toLowerCase() +  ".nao.permitida.existe.emaillote.associado.a.emailloterelanexos"));
                  }
       }
    }

	/**
	 * Same removal guard, applied to LY_EVENTO_RELAC rows that carry the lote's id.
	 */
	protected void validarReferenceFkLyEventoRelacEmailLote(Ly_email_lote entidadeVelha, Ly_email_lote entidadeNova, OperacaoDAO operacao) {

       if (operacao == OperacaoDAO.REMOCAO) {
           String query = " SELECT DISTINCT 1 FROM LY_EVENTO_RELAC WHERE " +
                          " LY_EVENTO_RELAC.ID_EMAIL_LOTE = :id_email_lote ";

           Map<String, Object> params = new HashMap<>();
           params.put("id_email_lote", entidadeVelha.getId_email_lote());

                  if (getRepositorio().existeRegistroSql(query.toString(), params)) {
                     throw new LyceumException(getErrorMessage("lyceum.ly_email_lote.cadastro." + operacao.toString().toLowerCase() +  ".nao.permitida.existe.emaillote.associado.a.eventorelac"));
                  }
       }
    }

	/**
	 * Runs the three reference checks in a fixed order, so when several tables hold references,
	 * the LY_EMAIL_LOTE_DEST message is the one raised.
	 */
	@Override
    protected void validarReferencias(Ly_email_lote entidadeVelha, Ly_email_lote entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyEmailLoteDestLyEmailLote(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyEmailLoteRelAnexosLyEmailLote(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyEventoRelacEmailLote(entidadeVelha, entidadeNova, operacao);
	}

    /**
     * Calls a_APrI_LY_EMAIL_LOTE with every field of the entity as an in/out parameter and
     * overwrites the entity with what the procedure returns. Slot 1 is the error text, which this
     * method returns.
     */
    @Override
	protected String executePrI(Ly_email_lote entidade) {
        // When existeEP reports that the procedure is absent, the method returns null and makes no
        // database call.
        if (!existeEP("a_APrI_LY_EMAIL_LOTE"))
            return null;

        // Only the statement is closed by try-with-resources; the connection obtained from the
        // repository is not closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
        // Nine placeholders: slot 1 for the error text, then the eight columns in the order of
        // getDefinicaoColunas.
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_EMAIL_LOTE(?,?,?,?,?,?,?,?,?)}")) {
            // Slot 1 is sent as null and registered as an output below, so the procedure writes
            // its error text into it.
            stmt.setString(1, null);
            // The id is passed as a BigDecimal built from its long value, for example 42 becomes
            // BigDecimal 42. A null id is sent as SQL NULL.
            stmt.setBigDecimal(2, (entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote().longValue()) : null));
            stmt.setString(3, entidade.getUsuario()); 
            stmt.setString(4, entidade.getAssunto()); 
            stmt.setString(5, entidade.getMensagem()); 
            // Sent as an SQL TIMESTAMP and read back with getTimestamp, so the time of day travels
            // in either direction.
            stmt.setTimestamp(6, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
            stmt.setString(7, entidade.getNome_remetente()); 
            stmt.setString(8, entidade.getEmail_remetente()); 
            stmt.setString(9, entidade.getEmails_cco()); 

            // Registering slots 1 to 9 as outputs makes each one in/out. LONGVARCHAR for slot 5
            // matches the text-typed MENSAGEM column.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.LONGVARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // getLong returns 0 for an SQL NULL, so when the procedure leaves slot 2 empty the
            // entity's id becomes 0, not null.
            entidade.setId_email_lote(stmt.getLong(2)); 
            entidade.setUsuario(stmt.getString(3)); 
            entidade.setAssunto(stmt.getString(4)); 
            entidade.setMensagem(stmt.getString(5)); 
            // getTimestamp returns null for an SQL NULL, so an empty slot 6 clears the entity's
            // date.
            entidade.setData(stmt.getTimestamp(6)); 
            entidade.setNome_remetente(stmt.getString(7)); 
            entidade.setEmail_remetente(stmt.getString(8)); 
            entidade.setEmails_cco(stmt.getString(9)); 

            // The error text is returned unchanged. getString yields null when the procedure
            // leaves slot 1 unset.
            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
	}

	/**
	 * Calls a_APoI_LY_EMAIL_LOTE with the same nine-slot layout as executePrI, but the entity is
	 * not updated; only the error text in slot 1 is read back.
	 */
	@Override
	protected String executePoI(Ly_email_lote entidade) {
        if (!existeEP("a_APoI_LY_EMAIL_LOTE"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_EMAIL_LOTE(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote().longValue()) : null));
            stmt.setString(3, entidade.getUsuario()); 
            stmt.setString(4, entidade.getAssunto()); 
            stmt.setString(5, entidade.getMensagem()); 
            stmt.setTimestamp(6, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null));
            stmt.setString(7, entidade.getNome_remetente()); 
            stmt.setString(8, entidade.getEmail_remetente()); 
            stmt.setString(9, entidade.getEmails_cco()); 

            // Only slot 1 is registered as an output, so slots 2 to 9 are input-only for this
            // procedure.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
	}

	/**
	 * Calls a_APrU_LY_EMAIL_LOTE with seventeen slots. Note that the Java parameters come as (new,
	 * old) while the procedure receives the old values first.
	 */
	@Override
	protected String executePrU(Ly_email_lote entidadeNova, Ly_email_lote entidadeVelha) {
        if (!existeEP("a_APrU_LY_EMAIL_LOTE"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_EMAIL_LOTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Slots 2 to 9 carry the old entity's fields as input only, since they are not
            // registered as outputs below.
            stmt.setBigDecimal(2, (entidadeVelha.getId_email_lote() != null ? new BigDecimal(entidadeVelha.getId_email_lote().longValue()) : null)); 
            stmt.setString(3, entidadeVelha.getUsuario()); 
            stmt.setString(4, entidadeVelha.getAssunto()); 
            stmt.setString(5, entidadeVelha.getMensagem()); 
            stmt.setTimestamp(6, (entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null)); 
            stmt.setString(7, entidadeVelha.getNome_remetente()); 
            stmt.setString(8, entidadeVelha.getEmail_remetente()); 
            stmt.setString(9, entidadeVelha.getEmails_cco()); 
            // Slots 10 to 17 carry the new entity's fields in the same column order, offset by
            // eight.
            stmt.setBigDecimal(10, (entidadeNova.getId_email_lote() != null ? new BigDecimal(entidadeNova.getId_email_lote().longValue()) : null));
            stmt.setString(11, entidadeNova.getUsuario()); 
            stmt.setString(12, entidadeNova.getAssunto()); 
            stmt.setString(13, entidadeNova.getMensagem()); 
            stmt.setTimestamp(14, (entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null));
            stmt.setString(15, entidadeNova.getNome_remetente()); 
            stmt.setString(16, entidadeNova.getEmail_remetente()); 
            stmt.setString(17, entidadeNova.getEmails_cco()); 

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            // Only the new entity's slots are registered as outputs, so the procedure can rewrite
            // the new values but not the old ones.
            stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(13, java.sql.Types.LONGVARCHAR);
            stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(17, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // As in executePrI, a NULL in slot 10 becomes id 0 on the new entity because getLong
            // maps SQL NULL to 0.
            entidadeNova.setId_email_lote(stmt.getLong(10)); 
            entidadeNova.setUsuario(stmt.getString(11)); 
            entidadeNova.setAssunto(stmt.getString(12)); 
            entidadeNova.setMensagem(stmt.getString(13)); 
            entidadeNova.setData(stmt.getTimestamp(14)); 
            entidadeNova.setNome_remetente(stmt.getString(15)); 
            entidadeNova.setEmail_remetente(stmt.getString(16)); 
            entidadeNova.setEmails_cco(stmt.getString(17)); 

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
	}

    /**
     * Calls a_APoU_LY_EMAIL_LOTE with the same seventeen-slot layout as executePrU (old values in
     * 2 to 9, new values in 10 to 17). Neither entity is updated.
     */
    @Override
    protected String executePoU(Ly_email_lote entidadeNova, Ly_email_lote entidadeVelha) {
        if (!existeEP("a_APoU_LY_EMAIL_LOTE"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_EMAIL_LOTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidadeVelha.getId_email_lote() != null ? new BigDecimal(entidadeVelha.getId_email_lote().longValue()) : null)); 
            stmt.setString(3, entidadeVelha.getUsuario()); 
            stmt.setString(4, entidadeVelha.getAssunto()); 
            stmt.setString(5, entidadeVelha.getMensagem()); 
            stmt.setTimestamp(6, (entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null)); 
            stmt.setString(7, entidadeVelha.getNome_remetente()); 
            stmt.setString(8, entidadeVelha.getEmail_remetente()); 
            stmt.setString(9, entidadeVelha.getEmails_cco()); 
            stmt.setBigDecimal(10, (entidadeNova.getId_email_lote() != null ? new BigDecimal(entidadeNova.getId_email_lote().longValue()) : null));
            stmt.setString(11, entidadeNova.getUsuario()); 
            stmt.setString(12, entidadeNova.getAssunto()); 
            stmt.setString(13, entidadeNova.getMensagem()); 
            stmt.setTimestamp(14, (entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null));
            stmt.setString(15, entidadeNova.getNome_remetente()); 
            stmt.setString(16, entidadeNova.getEmail_remetente()); 
            stmt.setString(17, entidadeNova.getEmails_cco()); 

            // Only the error slot is read back; every other slot is input-only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
	}

	/**
	 * Calls a_APrD_LY_EMAIL_LOTE with the entity's nine-slot in/out layout and writes the returned
	 * values back into the entity, as executePrI does.
	 */
	@Override
	protected String executePrD(Ly_email_lote entidade) {
        if (!existeEP("a_APrD_LY_EMAIL_LOTE"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_EMAIL_LOTE(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote().longValue()) : null)); 
            stmt.setString(3, entidade.getUsuario()); 
            stmt.setString(4, entidade.getAssunto()); 
            stmt.setString(5, entidade.getMensagem()); 
            stmt.setTimestamp(6, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null)); 
            stmt.setString(7, entidade.getNome_remetente()); 
            stmt.setString(8, entidade.getEmail_remetente()); 
            stmt.setString(9, entidade.getEmails_cco()); 

            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(5, java.sql.Types.LONGVARCHAR);
            stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);
            // A NULL id returned in slot 2 becomes 0 on the entity, because getLong maps SQL NULL
            // to 0.
            entidade.setId_email_lote(stmt.getLong(2)); 
            entidade.setUsuario(stmt.getString(3)); 
            entidade.setAssunto(stmt.getString(4)); 
            entidade.setMensagem(stmt.getString(5)); 
            entidade.setData(stmt.getTimestamp(6)); 
            entidade.setNome_remetente(stmt.getString(7)); 
            entidade.setEmail_remetente(stmt.getString(8)); 
            entidade.setEmails_cco(stmt.getString(9)); 

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
	}

    /**
     * Calls a_APoD_LY_EMAIL_LOTE with the same nine-slot layout; only the error text is read back,
     * and the entity is left unchanged.
     */
    @Override
    protected String executePoD(Ly_email_lote entidade) {
        if (!existeEP("a_APoD_LY_EMAIL_LOTE"))
            return null;

        Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_EMAIL_LOTE(?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, (entidade.getId_email_lote() != null ? new BigDecimal(entidade.getId_email_lote().longValue()) : null)); 
            stmt.setString(3, entidade.getUsuario()); 
            stmt.setString(4, entidade.getAssunto()); 
            stmt.setString(5, entidade.getMensagem()); 
            stmt.setTimestamp(6, (entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null)); 
            stmt.setString(7, entidade.getNome_remetente()); 
            stmt.setString(8, entidade.getEmail_remetente()); 
            stmt.setString(9, entidade.getEmails_cco()); 

            // Slot 1 is the only output, so slots 2 to 9 are sent as input-only.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            stmt.execute();
            erro = stmt.getString(1);

            return erro;
        } catch (SQLException e) {
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
	}
}
