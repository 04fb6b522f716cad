/*
 * Describes the LY_SERVICO_ANEXO table to the generic ServicoDAO layer and supplies its checks and
 * stored-procedure calls for each operation. getDefinicaoColunas lists the nine columns with their
 * type and size. validarCampos, validarPrimaryKey and validarForeignKey reject a bad entity by
 * throwing LyceumException, with text from getErrorMessage, which prefers MensagemLyceum and falls
 * back to built-in Portuguese text. Each of the six execute* methods returns null when existeEP
 * returns false for its procedure name; otherwise it passes every column of the entity (old and
 * new for updates) and returns the text left in the procedure's first parameter. The Pr* variants
 * also copy the procedure's outputs back into an entity, and no instance fields hold state between
 * calls.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_servico_anexo;

/**
 * Abstract, so a subclass must supply whatever ServicoDAO still leaves abstract; every method here
 * overrides a ServicoDAO hook or is a helper called only from one.
 */
public abstract class ServicoServicoAnexoDAOBase extends ServicoDAO<Ly_servico_anexo> {

	/**
	 * Table name used for this DAO; it matches the table named in the procedure names and the
	 * error-message keys below.
	 */
	public String getTabela() {
		return "LY_SERVICO_ANEXO";
	}

	/**
	 * A new list is built on each call, so callers may change it freely; the column order matches
	 * parameters 2 to 10 of every stored-procedure call below.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// Each column is one DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna; the
		// sizes of the numeric and text columns are the same limits that validarTamanhoCampos
		// enforces.
		DataMap seq_servico_anexo = new DataMap();
		seq_servico_anexo.put("nomeColuna", "SEQ_SERVICO_ANEXO");
		seq_servico_anexo.put("tipoColuna", "T_NUMERO_GRANDE");
		seq_servico_anexo.put("tamanhoColuna", 15);
		listaColunas.add(seq_servico_anexo);

		DataMap solicitacao = new DataMap();
		solicitacao.put("nomeColuna", "SOLICITACAO");
		solicitacao.put("tipoColuna", "T_NUMERO");
		solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(solicitacao);

		DataMap item_solicitacao = new DataMap();
		item_solicitacao.put("nomeColuna", "ITEM_SOLICITACAO");
		item_solicitacao.put("tipoColuna", "T_NUMERO");
		item_solicitacao.put("tamanhoColuna", 10);
		listaColunas.add(item_solicitacao);

		DataMap nome_arq = new DataMap();
		nome_arq.put("nomeColuna", "NOME_ARQ");
		nome_arq.put("tipoColuna", "T_ALFALARGE");
		nome_arq.put("tamanhoColuna", 100);
		listaColunas.add(nome_arq);

		DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO");
		tamanho.put("tipoColuna", "T_NUMERO_GRANDE");
		tamanho.put("tamanhoColuna", 15);
		listaColunas.add(tamanho);

		DataMap extensao = new DataMap();
		extensao.put("nomeColuna", "EXTENSAO");
		extensao.put("tipoColuna", "T_ALFAMEDIUM");
		extensao.put("tamanhoColuna", 50);
		listaColunas.add(extensao);

		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_ALFALARGE");
		tipo.put("tamanhoColuna", 100);
		listaColunas.add(tipo);

		// ARQUIVO is the only column with the type image; it is passed to the procedures with
		// setBytes and read back as LONGVARBINARY.
		DataMap arquivo = new DataMap();
		arquivo.put("nomeColuna", "ARQUIVO");
		arquivo.put("tipoColuna", "image");
		// Integer.MAX_VALUE is used as the size, and validarTamanhoCampos places no limit on this
		// column.
		arquivo.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(arquivo);

		// DATA is sent and read as a Timestamp in the procedure calls, and no length check applies
		// to it.
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text; chave must be non-null, because every branch calls
	 * chave.equals first and a null would throw NullPointerException.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_servico_anexo.cadastro.campo.seq_servico_anexo.nao.informado")) {
			// MensagemLyceum.get is compared with the key itself: when the lookup returns text
			// other than the key, that text is used, and when it returns the key unchanged the
			// fixed Portuguese fallback in the else branch is returned instead.
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.campo.seq_servico_anexo.nao.informado"))) {
				// MensagemLyceum.get is called a second time here rather than reusing the first
				// result, so both lookups must give the same text for the comparison above to
				// hold.
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.campo.seq_servico_anexo.nao.informado");
			} else {
				return "Campo seq_servico_anexo não informado.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.tamanho.campo.seq_servico_anexo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.seq_servico_anexo.nao.permitido"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.seq_servico_anexo.nao.permitido");
			} else {
				return "Tamanho do campo seq_servico_anexo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.campo.solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.campo.solicitacao.nao.informado"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.campo.solicitacao.nao.informado");
			} else {
				return "Campo solicitacao não informado.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.tamanho.campo.solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.solicitacao.nao.permitido"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.solicitacao.nao.permitido");
			} else {
				return "Tamanho do campo solicitacao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.campo.item_solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.campo.item_solicitacao.nao.informado"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.campo.item_solicitacao.nao.informado");
			} else {
				return "Campo item_solicitacao não informado.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.tamanho.campo.item_solicitacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.item_solicitacao.nao.permitido"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.item_solicitacao.nao.permitido");
			} else {
				return "Tamanho do campo item_solicitacao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido");
			} else {
				return "Tamanho do campo nome_arq não permitido.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.tamanho.campo.tamanho.nao.permitido")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.tamanho.nao.permitido"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.tamanho.nao.permitido");
			} else {
				return "Tamanho do campo tamanho não permitido.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.tamanho.campo.extensao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.extensao.nao.permitido"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.extensao.nao.permitido");
			} else {
				return "Tamanho do campo extensao não permitido.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.tipo.nao.permitido"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.tipo.nao.permitido");
			} else {
				return "Tamanho do campo tipo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.tamanho.campo.arquivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum
					.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.arquivo.nao.permitido"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.tamanho.campo.arquivo.nao.permitido");
			} else {
				return "Tamanho do campo arquivo não permitido.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.servicoanexo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.servicoanexo.nao.cadastrado"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.servicoanexo.nao.cadastrado");
			} else {
				return "ServicoAnexo não cadastrado.";
			}
		} else if (chave.equals("lyceum.ly_servico_anexo.cadastro.servicoanexo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.servicoanexo.ja.cadastrado"))) {
				return MensagemLyceum.get("lyceum.ly_servico_anexo.cadastro.servicoanexo.ja.cadastrado");
			} else {
				return "ServicoAnexo já cadastrado.";
			}
		} else if (chave.equals(
				"lyceum.ly_servico_anexo.cadastro.insercao.nao.permitida.nao.existe.itenssolicitserv.associado.a.servicoanexo")) {
			if (!chave.equals(MensagemLyceum.get(
					"lyceum.ly_servico_anexo.cadastro.insercao.nao.permitida.nao.existe.itenssolicitserv.associado.a.servicoanexo"))) {
				return MensagemLyceum.get(
						"lyceum.ly_servico_anexo.cadastro.insercao.nao.permitida.nao.existe.itenssolicitserv.associado.a.servicoanexo");
			} else {
				return "Inserção não permitida: não existe ItensSolicitServ associado a ServicoAnexo.";
			}
		} else if (chave.equals(
				"lyceum.ly_servico_anexo.cadastro.alteracao.nao.permitida.nao.existe.itenssolicitserv.associado.a.servicoanexo")) {
			if (!chave.equals(MensagemLyceum.get(
					"lyceum.ly_servico_anexo.cadastro.alteracao.nao.permitida.nao.existe.itenssolicitserv.associado.a.servicoanexo"))) {
				return MensagemLyceum.get(
						"lyceum.ly_servico_anexo.cadastro.alteracao.nao.permitida.nao.existe.itenssolicitserv.associado.a.servicoanexo");
			} else {
				return "Alteração não permitida: não existe ItensSolicitServ associado a ServicoAnexo.";
			}
		} else {
			// Any unknown key comes back unchanged, so a LyceumException built from it carries the
			// raw key as its message.
			return chave;
		}
	}

	/**
	 * Throws on the first required field that is missing, checked in the order seq_servico_anexo,
	 * solicitacao, item_solicitacao; validaIdentity false lets seq_servico_anexo be empty, which
	 * validarCampos uses only for insertion.
	 */
	protected void validarNull(Ly_servico_anexo entidade, boolean validaIdentity) {
		// The flag is tested after the emptiness call, so Validacoes.ehNullOuVazio still runs when
		// validaIdentity is false; only the throw depends on the flag.
		if (Validacoes.ehNullOuVazio(entidade.getSeq_servico_anexo()) && validaIdentity)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_servico_anexo.cadastro.campo.seq_servico_anexo.nao.informado"));
		// solicitacao and item_solicitacao are required for every operation that validarCampos
		// checks, with no validaIdentity exemption.
		if (Validacoes.ehNullOuVazio(entidade.getSolicitacao()))
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_anexo.cadastro.campo.solicitacao.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getItem_solicitacao()))
			throw new LyceumException(
					getErrorMessage("lyceum.ly_servico_anexo.cadastro.campo.item_solicitacao.nao.informado"));
	}

	/**
	 * Checks seven fields against the sizes declared in getDefinicaoColunas and throws on the
	 * first one over its limit; null values are skipped, so this never rejects a missing value.
	 */
	protected void validarTamanhoCampos(Ly_servico_anexo entidade) {
		// Numeric fields are measured by the length of toString, so a minus sign counts as a
		// character: for example 1234567890123456 has 16 characters and fails the limit of 15,
		// while -12345678901234 has 15 and passes.
		if (entidade.getSeq_servico_anexo() != null && entidade.getSeq_servico_anexo().toString().length() > 15)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_servico_anexo.cadastro.tamanho.campo.seq_servico_anexo.nao.permitido"));
		// With a limit of 10 characters, 9999999999 passes and 12345678901 (11 characters) is
		// rejected.
		if (entidade.getSolicitacao() != null && entidade.getSolicitacao().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_servico_anexo.cadastro.tamanho.campo.solicitacao.nao.permitido"));
		if (entidade.getItem_solicitacao() != null && entidade.getItem_solicitacao().toString().length() > 10)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_servico_anexo.cadastro.tamanho.campo.item_solicitacao.nao.permitido"));
		// Text fields are measured in Java chars, so a 100-character nome_arq passes and a
		// 101-character one is rejected.
		if (entidade.getNome_arq() != null && entidade.getNome_arq().length() > 100)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_servico_anexo.cadastro.tamanho.campo.nome_arq.nao.permitido"));
		if (entidade.getTamanho() != null && entidade.getTamanho().toString().length() > 15)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_servico_anexo.cadastro.tamanho.campo.tamanho.nao.permitido"));
		if (entidade.getExtensao() != null && entidade.getExtensao().length() > 50)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_servico_anexo.cadastro.tamanho.campo.extensao.nao.permitido"));
		if (entidade.getTipo() != null && entidade.getTipo().length() > 100)
			throw new LyceumException(
					getErrorMessage("lyceum.ly_servico_anexo.cadastro.tamanho.campo.tipo.nao.permitido"));
	}

	/**
	 * Runs null checks before size checks for each entity, so a missing required field is reported
	 * ahead of an oversized one.
	 */
	@Override
	protected void validarCampos(Ly_servico_anexo entidadeVelha, Ly_servico_anexo entidadeNova, OperacaoDAO operacao) {
		// On insertion only the new entity exists, and seq_servico_anexo may be empty there.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Insertion is not checked here; only removal and alteration look up the key through
	 * getRepositorio().existePK.
	 */
	@Override
	protected void validarPrimaryKey(Ly_servico_anexo entidadeVelha, Ly_servico_anexo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// For removal, a null key fails at once, and the || short-circuit means existePK is
			// never called with null.
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_servico_anexo.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_anexo.cadastro.servicoanexo.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration, a null key in the new entity skips the existence check entirely, so
			// only a non-null key that is not found raises não.cadastrado.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_servico_anexo.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_anexo.cadastro.servicoanexo.nao.cadastrado"));
		}
	}

	/**
	 * Checks that the pair (solicitacao, item_solicitacao) of the new entity exists in
	 * LY_ITENS_SOLICIT_SERV; removal is never checked.
	 */
	protected void validarForeignKeyFkLySerAnxItSolic(Ly_servico_anexo entidadeVelha, Ly_servico_anexo entidadeNova,
			OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// If either part of the pair is null the check is skipped, so an incomplete pair never
			// reaches the query.
			if (entidadeNova.getItem_solicitacao() == null || entidadeNova.getSolicitacao() == null)
				return;
			// On alteration the lookup is skipped only when both parts equal the old values; if
			// the old entity holds a null, equals returns false and the lookup runs.
			if (operacao == OperacaoDAO.ALTERACAO
					&& (entidadeNova.getItem_solicitacao().equals(entidadeVelha.getItem_solicitacao())
							&& entidadeNova.getSolicitacao().equals(entidadeVelha.getSolicitacao())))
				return;
			// SELECT DISTINCT 1 returns at most one row, so only the presence of a match matters,
			// not how many items share the pair.
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1");
			query.append(" FROM LY_ITENS_SOLICIT_SERV");
			query.append(" WHERE  LY_ITENS_SOLICIT_SERV.ITEM_SOLICITACAO = :item_solicitacao ");
			query.append(" AND  LY_ITENS_SOLICIT_SERV.SOLICITACAO = :solicitacao ");
			// Named parameters are bound through the map, so the values are not spliced into the
			// SQL text; for solicitacao 10 and item_solicitacao 2 the map is {item_solicitacao=2,
			// solicitacao=10}.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("item_solicitacao", entidadeNova.getItem_solicitacao());
			params.put("solicitacao", entidadeNova.getSolicitacao());

			// The message key is built from operacao.toString() in lower case, so it reaches the
			// insercao or alteracao branch of getErrorMessage only when that text lowercases to
			// those words; otherwise the built key itself becomes the message.
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage(
						new StringBuilder().append("lyceum.ly_servico_anexo.cadastro.").append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.itenssolicitserv.associado.a.servicoanexo").toString()));
		}
	}

	/**
	 * The one foreign key of this table is checked by the helper above; more keys would be added
	 * as further calls here.
	 */
	@Override
	protected void validarForeignKey(Ly_servico_anexo entidadeVelha, Ly_servico_anexo entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLySerAnxItSolic(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_SERVICO_ANEXO with the entity's nine columns as in/out parameters and writes
	 * what the procedure returns back into the same entity, so the caller's object is changed in
	 * place.
	 */
	@Override
	protected String executePrI(final Ly_servico_anexo entidade) {
		if (!existeEP("a_APrI_LY_SERVICO_ANEXO"))
			return null;
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SERVICO_ANEXO(?,?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 starts as null and is registered as VARCHAR output; whatever text the
			// procedure leaves there becomes the return value, which may be null.
			stmt.setString(1, null);
			// Numeric fields are converted through longValue into BigDecimal, so any fractional
			// part a value might carry is dropped; a null field is sent as SQL NULL.
			stmt.setBigDecimal(2,
					entidade.getSeq_servico_anexo() != null
							? new java.math.BigDecimal(entidade.getSeq_servico_anexo().longValue())
							: null);
			stmt.setBigDecimal(3,
					entidade.getSolicitacao() != null
							? new java.math.BigDecimal(entidade.getSolicitacao().longValue())
							: null);
			stmt.setBigDecimal(4,
					entidade.getItem_solicitacao() != null
							? new java.math.BigDecimal(entidade.getItem_solicitacao().longValue())
							: null);
			stmt.setString(5, entidade.getNome_arq());
			stmt.setBigDecimal(6,
					entidade.getTamanho() != null ? new java.math.BigDecimal(entidade.getTamanho().longValue()) : null);
			stmt.setString(7, entidade.getExtensao());
			stmt.setString(8, entidade.getTipo());
			// setBytes passes the array as is; a null array is sent as SQL NULL.
			stmt.setBytes(9, entidade.getArquivo());
			// The date is sent as java.sql.Timestamp built from the same millisecond value, and
			// null stays null.
			stmt.setTimestamp(10, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			// Parameters 2 to 10 are registered as outputs with JDBC types that match the types
			// used to set them, making each column both input and output.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.LONGVARBINARY);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.execute();
			// Parameter 1 is read before the columns are copied back, but all reads happen after
			// execute, so the order among them does not matter.
			erro = stmt.getString(1);
			// JDBC getLong returns 0 for SQL NULL, so a key the procedure leaves null comes back as
			// 0 rather than null, and validarNull's checks do not see it later. tamanho keeps null.
			entidade.setSeq_servico_anexo(stmt.getLong(2));
			entidade.setSolicitacao(stmt.getLong(3));
			entidade.setItem_solicitacao(stmt.getLong(4));
			entidade.setNome_arq(stmt.getString(5));
			// getObject is checked first so that a NULL tamanho stays null instead of becoming 0
			// through getLong.
			entidade.setTamanho(stmt.getObject(6) == null ? null : stmt.getLong(6));
			entidade.setExtensao(stmt.getString(7));
			entidade.setTipo(stmt.getString(8));
			// getBytes returns null for a NULL output, so arquivo can be cleared by the procedure.
			entidade.setArquivo(stmt.getBytes(9));
			// The value is read with getTimestamp, as the output was registered as TIMESTAMP.
			entidade.setData(stmt.getTimestamp(10));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoI_LY_SERVICO_ANEXO with the same ten parameters as executePrI, but only parameter
	 * 1 is an output, so the entity is never modified.
	 */
	@Override
	protected String executePoI(final Ly_servico_anexo entidade) {
		if (!existeEP("a_APoI_LY_SERVICO_ANEXO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SERVICO_ANEXO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getSeq_servico_anexo() != null
							? new java.math.BigDecimal(entidade.getSeq_servico_anexo().longValue())
							: null);
			stmt.setBigDecimal(3,
					entidade.getSolicitacao() != null
							? new java.math.BigDecimal(entidade.getSolicitacao().longValue())
							: null);
			stmt.setBigDecimal(4,
					entidade.getItem_solicitacao() != null
							? new java.math.BigDecimal(entidade.getItem_solicitacao().longValue())
							: null);
			stmt.setString(5, entidade.getNome_arq());
			stmt.setBigDecimal(6,
					entidade.getTamanho() != null ? new java.math.BigDecimal(entidade.getTamanho().longValue()) : null);
			stmt.setString(7, entidade.getExtensao());
			stmt.setString(8, entidade.getTipo());
			stmt.setBytes(9, entidade.getArquivo());
			stmt.setTimestamp(10, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			// Registering only parameter 1 makes parameters 2 to 10 input-only for this call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APrU_LY_SERVICO_ANEXO with 19 parameters: 1 is the text output, 2 to 10 carry the
	 * old entity's columns and 11 to 19 the new entity's columns, in getDefinicaoColunas order.
	 */
	@Override
	protected String executePrU(final Ly_servico_anexo entidadeNova, final Ly_servico_anexo entidadeVelha) {
		if (!existeEP("a_APrU_LY_SERVICO_ANEXO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SERVICO_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values in 2 to 10 are never registered as outputs, so entidadeVelha is read
			// but never changed.
			stmt.setBigDecimal(2,
					entidadeVelha.getSeq_servico_anexo() != null
							? new java.math.BigDecimal(entidadeVelha.getSeq_servico_anexo().longValue())
							: null);
			stmt.setBigDecimal(3,
					entidadeVelha.getSolicitacao() != null
							? new java.math.BigDecimal(entidadeVelha.getSolicitacao().longValue())
							: null);
			stmt.setBigDecimal(4,
					entidadeVelha.getItem_solicitacao() != null
							? new java.math.BigDecimal(entidadeVelha.getItem_solicitacao().longValue())
							: null);
			stmt.setString(5, entidadeVelha.getNome_arq());
			stmt.setBigDecimal(6,
					entidadeVelha.getTamanho() != null ? new java.math.BigDecimal(entidadeVelha.getTamanho().longValue())
							: null);
			stmt.setString(7, entidadeVelha.getExtensao());
			stmt.setString(8, entidadeVelha.getTipo());
			stmt.setBytes(9, entidadeVelha.getArquivo());
			stmt.setTimestamp(10, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			// The new values start at 11, so column n of the table list sits at index n+1 for the
			// old entity and n+10 for the new one; SEQ_SERVICO_ANEXO is at 2 and 11, DATA at 10
			// and 19.
			stmt.setBigDecimal(11,
					entidadeNova.getSeq_servico_anexo() != null
							? new java.math.BigDecimal(entidadeNova.getSeq_servico_anexo().longValue())
							: null);
			stmt.setBigDecimal(12,
					entidadeNova.getSolicitacao() != null
							? new java.math.BigDecimal(entidadeNova.getSolicitacao().longValue())
							: null);
			stmt.setBigDecimal(13,
					entidadeNova.getItem_solicitacao() != null
							? new java.math.BigDecimal(entidadeNova.getItem_solicitacao().longValue())
							: null);
			stmt.setString(14, entidadeNova.getNome_arq());
			stmt.setBigDecimal(15,
					entidadeNova.getTamanho() != null ? new java.math.BigDecimal(entidadeNova.getTamanho().longValue())
							: null);
			stmt.setString(16, entidadeNova.getExtensao());
			stmt.setString(17, entidadeNova.getTipo());
			stmt.setBytes(18, entidadeNova.getArquivo());
			stmt.setTimestamp(19, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			// Only 1 and 11 to 19 are outputs; changing this set requires matching changes to the
			// reads after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.NUMERIC);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.LONGVARBINARY);
			stmt.registerOutParameter(19, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// Outputs are copied into entidadeNova only, with the same null handling as
			// executePrI: getLong for the three keys, getObject checked first for tamanho.
			entidadeNova.setSeq_servico_anexo(stmt.getLong(11));
			entidadeNova.setSolicitacao(stmt.getLong(12));
			entidadeNova.setItem_solicitacao(stmt.getLong(13));
			entidadeNova.setNome_arq(stmt.getString(14));
			entidadeNova.setTamanho(stmt.getObject(15) == null ? null : stmt.getLong(15));
			entidadeNova.setExtensao(stmt.getString(16));
			entidadeNova.setTipo(stmt.getString(17));
			entidadeNova.setArquivo(stmt.getBytes(18));
			entidadeNova.setData(stmt.getTimestamp(19));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same 19-parameter layout as executePrU, but only parameter 1 is an output, so neither entity
	 * is changed.
	 */
	@Override
	protected String executePoU(final Ly_servico_anexo entidadeNova, final Ly_servico_anexo entidadeVelha) {
		if (!existeEP("a_APoU_LY_SERVICO_ANEXO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_SERVICO_ANEXO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidadeVelha.getSeq_servico_anexo() != null
							? new java.math.BigDecimal(entidadeVelha.getSeq_servico_anexo().longValue())
							: null);
			stmt.setBigDecimal(3,
					entidadeVelha.getSolicitacao() != null
							? new java.math.BigDecimal(entidadeVelha.getSolicitacao().longValue())
							: null);
			stmt.setBigDecimal(4,
					entidadeVelha.getItem_solicitacao() != null
							? new java.math.BigDecimal(entidadeVelha.getItem_solicitacao().longValue())
							: null);
			stmt.setString(5, entidadeVelha.getNome_arq());
			stmt.setBigDecimal(6,
					entidadeVelha.getTamanho() != null ? new java.math.BigDecimal(entidadeVelha.getTamanho().longValue())
							: null);
			stmt.setString(7, entidadeVelha.getExtensao());
			stmt.setString(8, entidadeVelha.getTipo());
			stmt.setBytes(9, entidadeVelha.getArquivo());
			stmt.setTimestamp(10, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setBigDecimal(11,
					entidadeNova.getSeq_servico_anexo() != null
							? new java.math.BigDecimal(entidadeNova.getSeq_servico_anexo().longValue())
							: null);
			stmt.setBigDecimal(12,
					entidadeNova.getSolicitacao() != null
							? new java.math.BigDecimal(entidadeNova.getSolicitacao().longValue())
							: null);
			stmt.setBigDecimal(13,
					entidadeNova.getItem_solicitacao() != null
							? new java.math.BigDecimal(entidadeNova.getItem_solicitacao().longValue())
							: null);
			stmt.setString(14, entidadeNova.getNome_arq());
			stmt.setBigDecimal(15,
					entidadeNova.getTamanho() != null ? new java.math.BigDecimal(entidadeNova.getTamanho().longValue())
							: null);
			stmt.setString(16, entidadeNova.getExtensao());
			stmt.setString(17, entidadeNova.getTipo());
			stmt.setBytes(18, entidadeNova.getArquivo());
			stmt.setTimestamp(19, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			// Only the text in parameter 1 is read back; the values the procedure might leave in
			// 11 to 19 are ignored.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Same ten-parameter shape and write-back as executePrI, applied to the entity about to be
	 * deleted through a_APrD_LY_SERVICO_ANEXO.
	 */
	@Override
	protected String executePrD(final Ly_servico_anexo entidade) {
		if (!existeEP("a_APrD_LY_SERVICO_ANEXO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SERVICO_ANEXO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getSeq_servico_anexo() != null
							? new java.math.BigDecimal(entidade.getSeq_servico_anexo().longValue())
							: null);
			stmt.setBigDecimal(3,
					entidade.getSolicitacao() != null
							? new java.math.BigDecimal(entidade.getSolicitacao().longValue())
							: null);
			stmt.setBigDecimal(4,
					entidade.getItem_solicitacao() != null
							? new java.math.BigDecimal(entidade.getItem_solicitacao().longValue())
							: null);
			stmt.setString(5, entidade.getNome_arq());
			stmt.setBigDecimal(6,
					entidade.getTamanho() != null ? new java.math.BigDecimal(entidade.getTamanho().longValue()) : null);
			stmt.setString(7, entidade.getExtensao());
			stmt.setString(8, entidade.getTipo());
			stmt.setBytes(9, entidade.getArquivo());
			stmt.setTimestamp(10, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.LONGVARBINARY);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// The deleted entity is overwritten with the procedure's outputs, so the values a
			// later step sees are the ones the procedure returned.
			entidade.setSeq_servico_anexo(stmt.getLong(2));
			entidade.setSolicitacao(stmt.getLong(3));
			entidade.setItem_solicitacao(stmt.getLong(4));
			entidade.setNome_arq(stmt.getString(5));
			entidade.setTamanho(stmt.getObject(6) == null ? null : stmt.getLong(6));
			entidade.setExtensao(stmt.getString(7));
			entidade.setTipo(stmt.getString(8));
			entidade.setArquivo(stmt.getBytes(9));
			entidade.setData(stmt.getTimestamp(10));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Calls a_APoD_LY_SERVICO_ANEXO with the entity's columns as inputs only and returns the text
	 * from parameter 1, leaving the entity unchanged.
	 */
	@Override
	protected String executePoD(final Ly_servico_anexo entidade) {
		if (!existeEP("a_APoD_LY_SERVICO_ANEXO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SERVICO_ANEXO(?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					entidade.getSeq_servico_anexo() != null
							? new java.math.BigDecimal(entidade.getSeq_servico_anexo().longValue())
							: null);
			stmt.setBigDecimal(3,
					entidade.getSolicitacao() != null
							? new java.math.BigDecimal(entidade.getSolicitacao().longValue())
							: null);
			stmt.setBigDecimal(4,
					entidade.getItem_solicitacao() != null
							? new java.math.BigDecimal(entidade.getItem_solicitacao().longValue())
							: null);
			stmt.setString(5, entidade.getNome_arq());
			stmt.setBigDecimal(6,
					entidade.getTamanho() != null ? new java.math.BigDecimal(entidade.getTamanho().longValue()) : null);
			stmt.setString(7, entidade.getExtensao());
			stmt.setString(8, entidade.getTipo());
			stmt.setBytes(9, entidade.getArquivo());
			stmt.setTimestamp(10, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			// As in executePoI, registering only parameter 1 makes every column input-only here.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

}
