package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_descr;

/**
 * Binds ServicoDAO to the Ly_oferta_curso_descr entity and supplies the table-specific column
 * metadata, messages, validations and procedure calls for it.
 */
public abstract class ServicoOfertaCursoDescrDAOBase extends
		ServicoDAO<Ly_oferta_curso_descr> {
	public String getTabela() {
		return "LY_OFERTA_CURSO_DESCR";
	}

	/**
	 * Builds a new list on each call, one DataMap per column in table order, each holding
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes 10, 10, 3, 100 and 8000 are the same
	 * limits that validarTamanhoCampos enforces, so a change to a size should be made in both
	 * places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap id_oferta_curso_descr = new DataMap();
		id_oferta_curso_descr.put("nomeColuna", "ID_OFERTA_CURSO_DESCR");
		id_oferta_curso_descr.put("tipoColuna", "T_NUMERO");
		id_oferta_curso_descr.put("tamanhoColuna", 10);
		listaColunas.add(id_oferta_curso_descr);

		DataMap oferta_de_curso = new DataMap();
		oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
		oferta_de_curso.put("tipoColuna", "T_NUMERO");
		oferta_de_curso.put("tamanhoColuna", 10);
		listaColunas.add(oferta_de_curso);

		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		// ORDEM is the small numeric column; the procedure calls pass it through shortValue and
		// read it back with getShort.
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);

		DataMap rotulo = new DataMap();
		rotulo.put("nomeColuna", "ROTULO");
		rotulo.put("tipoColuna", "T_ALFALARGE");
		rotulo.put("tamanhoColuna", 100);
		listaColunas.add(rotulo);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		// DESCRICAO is the only column whose tipoColuna is a plain SQL type name rather than a T_
		// code, and it is the only column that validarNull does not require.
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", 8000);
		listaColunas.add(descricao);

		return listaColunas;
	}

	/**
	 * Each known key is first looked up in MensagemLyceum. If the lookup returns the key itself,
	 * the key is treated as having no registered text and the built-in Portuguese message is used.
	 * For example, with no entry, "...campo.rotulo.nao.informado" yields "Campo rotulo não
	 * informado.". Every branch calls MensagemLyceum.get twice, once to compare and once to
	 * return.
	 */
	public String getErrorMessage(String chave) {
		if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.campo.id_oferta_curso_descr.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id_oferta_curso_descr não informado.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.id_oferta_curso_descr.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id_oferta_curso_descr não permitido.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.campo.oferta_de_curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo oferta_de_curso não informado.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo oferta_de_curso não permitido.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.campo.ordem.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ordem não informado.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ordem não permitido.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.campo.rotulo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo rotulo não informado.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.rotulo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo rotulo não permitido.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.ofertacursodescr.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "OfertaCursoDescr não cadastrado.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.ofertacursodescr.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "OfertaCursoDescr já cadastrado.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.ofertacursodescr.ukofertacursodescr.ja.cadastrado")) {
			// This conflict text names OFERTA_DE_CURSO and ORDEM, the two columns queried by
			// validarUniqueKeyUkOfertaCursoDescr.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: OFERTA_DE_CURSO,ORDEM";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursodescr")) {
			// This key and the ones below are not passed literally. The check methods build them
			// by inserting operacao.toString().toLowerCase() after "cadastro.", so the middle word
			// here must match that text for the operation, or the lookup falls through to
			// returning the raw key.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe OfertaCurso associado a OfertaCursoDescr.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursodescr")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe OfertaCurso associado a OfertaCursoDescr.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.remocao.nao.permitida.existe.ofertacursodescr.associado.a.ofertacursodescrarquivo")) {
			// The remocao and alteracao variants of the two reference keys are built the same way
			// by the validarReference* methods.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe OfertaCursoDescr associado a OfertaCursoDescrArquivo.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.alteracao.nao.permitida.existe.ofertacursodescr.associado.a.ofertacursodescrarquivo")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe OfertaCursoDescr associado a OfertaCursoDescrArquivo.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.remocao.nao.permitida.existe.ofertacursodescr.associado.a.ofertadescrarq")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe OfertaCursoDescr associado a OfertaDescrArq.";
		} else if (chave
				.equals("lyceum.ly_oferta_curso_descr.cadastro.alteracao.nao.permitida.existe.ofertacursodescr.associado.a.ofertadescrarq")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe OfertaCursoDescr associado a OfertaDescrArq.";
		}
		// An unrecognised key comes back unchanged, so the exception text is then the key itself.
		return chave;
	}

	/**
	 * Checks the required columns in the order id, oferta_de_curso, ordem, rotulo and throws on
	 * the first one that Validacoes.ehNullOuVazio reports as missing. The id is checked only when
	 * validaIdentity is true; validarCampos passes false for insertion, so a new row without an id
	 * is accepted. Descricao is never checked here.
	 */
	protected void validarNull(Ly_oferta_curso_descr entidade,
			boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getId_oferta_curso_descr())
				&& validaIdentity)
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.campo.id_oferta_curso_descr.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getOferta_de_curso()))
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.campo.oferta_de_curso.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getOrdem()))
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.campo.ordem.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getRotulo()))
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.campo.rotulo.nao.informado"));

	}

	/**
	 * Numbers are measured by the length of their decimal string, so ordem 999 passes and 1000
	 * (four characters) throws. A minus sign counts as a character, so -99 passes and -100 throws.
	 * Text is measured in characters. Null values are skipped here, because missing values are the
	 * job of validarNull.
	 */
	protected void validarTamanhoCampos(Ly_oferta_curso_descr entidade) {
		if (entidade.getId_oferta_curso_descr() != null
				&& entidade.getId_oferta_curso_descr().toString().length() > 10)
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.id_oferta_curso_descr.nao.permitido"));

		if (entidade.getOferta_de_curso() != null
				&& entidade.getOferta_de_curso().toString().length() > 10)
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));

		if (entidade.getOrdem() != null
				&& entidade.getOrdem().toString().length() > 3)
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.ordem.nao.permitido"));

		if (entidade.getRotulo() != null && entidade.getRotulo().length() > 100)
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.rotulo.nao.permitido"));

		if (entidade.getDescricao() != null
				&& entidade.getDescricao().length() > 8000)
			throw new LyceumException(
					this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.tamanho.campo.descricao.nao.permitido"));

	}

	/**
	 * Chooses which entity to check from the operation. Insertion checks only the new row and
	 * skips the id; removal checks only the old row. Update checks the new row before the old one,
	 * so a problem in the new values is reported first. Any other operation value performs no
	 * check.
	 */
	protected void validarCampos(Ly_oferta_curso_descr entidadeVelha,
			Ly_oferta_curso_descr entidadeNova, OperacaoDAO operacao) {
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
	 * Removal requires the old row to have a PK and requires that PK to exist in the repository.
	 * Update checks existence only when the new row has a PK, so a null PK passes. Insertion is
	 * not checked here.
	 */
	protected void validarPrimaryKey(Ly_oferta_curso_descr entidadeVelha,
			Ly_oferta_curso_descr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_oferta_curso_descr.class))
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.ofertacursodescr.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_oferta_curso_descr.class))
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.ofertacursodescr.nao.cadastrado"));
		}
	}

	/**
	 * Enforces that the pair (OFERTA_DE_CURSO, ORDEM) is unique. On update, the query is skipped
	 * when both columns are unchanged, using a comparison that also counts both-null as equal,
	 * because the row would otherwise conflict with itself. For example, old (5,1) to new (5,1)
	 * returns at once, while old (5,1) to new (5,2) queries for (5,2) and throws if any row has
	 * it.
	 */
	protected void validarUniqueKeyUkOfertaCursoDescr(
			Ly_oferta_curso_descr entidadeVelha,
			Ly_oferta_curso_descr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (operacao == OperacaoDAO.ALTERACAO
					&& ((entidadeVelha.getOferta_de_curso() == null && entidadeNova
							.getOferta_de_curso() == null) || (entidadeVelha
							.getOferta_de_curso() != null && entidadeVelha
							.getOferta_de_curso().equals(
									entidadeNova.getOferta_de_curso())))
					&& ((entidadeVelha.getOrdem() == null && entidadeNova
							.getOrdem() == null) || (entidadeVelha.getOrdem() != null && entidadeVelha
							.getOrdem().equals(entidadeNova.getOrdem()))))
				return;
			// Under SQL's = semantics a null parameter matches no row, so a null column value
			// never reports a conflict here. validarNull rejects those nulls earlier in
			// validarCampos.
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO_DESCR WHERE  OFERTA_DE_CURSO = :oferta_de_curso  AND  ORDEM = :ordem ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
			params.put("ordem", entidadeNova.getOrdem());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						this.getErrorMessage("lyceum.ly_oferta_curso_descr.cadastro.ofertacursodescr.ukofertacursodescr.ja.cadastrado"));
			}
		}
	}

	/**
	 * Collects every unique-key check for this table; there is currently one.
	 */
	protected void validarUniqueKey(Ly_oferta_curso_descr entidadeVelha,
			Ly_oferta_curso_descr entidadeNova, OperacaoDAO operacao) {
		validarUniqueKeyUkOfertaCursoDescr(entidadeVelha, entidadeNova,
				operacao);
	}

	/**
	 * For insertion and update, requires the new oferta_de_curso to exist in LY_OFERTA_CURSO. A
	 * null value skips the check. For example, on insertion the error key becomes
	 * "...cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursodescr",
	 * which matches a branch of getErrorMessage.
	 */
	protected void validarForeignKeyFkOfercurdescrOfertacurso(
			Ly_oferta_curso_descr entidadeVelha,
			Ly_oferta_curso_descr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getOferta_de_curso() == null)
				return;
			// an unchanged reference was already validated
			else if (operacao == OperacaoDAO.ALTERACAO
					&& entidadeNova.getOferta_de_curso().equals(entidadeVelha
							.getOferta_de_curso()))
				return;

			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE  LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("oferta_de_curso", entidadeNova.getOferta_de_curso());
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						this.getErrorMessage(new StringBuilder(
								"lyceum.ly_oferta_curso_descr.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.nao.existe.ofertacurso.associado.a.ofertacursodescr")
								.toString()));
		}
	}

	/**
	 * Collects the foreign-key checks for this table's outgoing references.
	 */
	protected void validarForeignKey(Ly_oferta_curso_descr entidadeVelha,
			Ly_oferta_curso_descr entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkOfercurdescrOfertacurso(entidadeVelha, entidadeNova,
				operacao);
	}

	/**
	 * Blocks removal while any LY_OFERTA_CURSO_DESCR_ARQUIVO row still points at the old row's id.
	 * Insertion and update pass without a query. The error key is built from the operation name,
	 * which is "remocao" on the only path that reaches it.
	 */
	protected void validarReferenceFkOfecurdescarqOfecurdesc(
			Ly_oferta_curso_descr entidadeVelha,
			Ly_oferta_curso_descr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_CURSO_DESCR_ARQUIVO WHERE  LY_OFERTA_CURSO_DESCR_ARQUIVO.ID_OFERTA_CURSO_DESCR = :id_oferta_curso_descr ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_oferta_curso_descr",
					entidadeVelha.getId_oferta_curso_descr());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						this.getErrorMessage(new StringBuilder(
								"lyceum.ly_oferta_curso_descr.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.existe.ofertacursodescr.associado.a.ofertacursodescrarquivo")
								.toString()));
		}
	}

	/**
	 * Same rule as the method above, applied to LY_OFERTA_DESCR_ARQ rows that reference the old
	 * row's id.
	 */
	protected void validarReferenceFkOfertadescarqOfecurdesc(
			Ly_oferta_curso_descr entidadeVelha,
			Ly_oferta_curso_descr entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_OFERTA_DESCR_ARQ WHERE  LY_OFERTA_DESCR_ARQ.ID_OFERTA_CURSO_DESCR = :id_oferta_curso_descr ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id_oferta_curso_descr",
					entidadeVelha.getId_oferta_curso_descr());
			if (getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(
						this.getErrorMessage(new StringBuilder(
								"lyceum.ly_oferta_curso_descr.cadastro.")
								.append(operacao.toString().toLowerCase())
								.append(".nao.permitida.existe.ofertacursodescr.associado.a.ofertadescrarq")
								.toString()));
		}
	}

	/**
	 * Runs both incoming-reference checks in turn. The first one that finds a dependent row
	 * throws, so the second is not reached.
	 */
	protected void validarReferencias(Ly_oferta_curso_descr entidadeVelha,
			Ly_oferta_curso_descr entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkOfecurdescarqOfecurdesc(entidadeVelha, entidadeNova,
				operacao);
		validarReferenceFkOfertadescarqOfecurdesc(entidadeVelha, entidadeNova,
				operacao);
	}

	/**
	 * Pre-insert hook. When the a_APrI procedure is absent, it returns null and leaves the entity
	 * untouched. Otherwise parameter 1 is an output-only error slot, and parameters 2 to 6 are
	 * in-out copies of the five columns, so the procedure can rewrite the row before insertion;
	 * the returned values are copied back into the entity. Only the statement is closed by
	 * try-with-resources; the connection is obtained from the repository and is left open.
	 */
	protected String executePrI(Ly_oferta_curso_descr entidade) {
		if (!existeEP("a_APrI_LY_OFERTA_CURSO_DESCR"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_OFERTA_CURSO_DESCR(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Numeric columns are passed as BigDecimal built from the primitive value, and a null
			// column is passed as SQL NULL.
			stmt.setBigDecimal(2,
					(entidade.getId_oferta_curso_descr() != null) ? new java.math.BigDecimal(
							entidade.getId_oferta_curso_descr().longValue())
							: null);
			stmt.setBigDecimal(3,
					(entidade.getOferta_de_curso() != null) ? new java.math.BigDecimal(
							entidade.getOferta_de_curso().longValue()) : null);
			stmt.setBigDecimal(4,
					(entidade.getOrdem() != null) ? new java.math.BigDecimal(
							entidade.getOrdem().shortValue()) : null);
			stmt.setString(5, entidade.getRotulo());
			stmt.setString(6, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			// Reading the column as a string first tells SQL NULL apart from zero, because getLong
			// returns 0 for NULL. A NULL output therefore becomes null in the entity instead of 0.
			entidade.setId_oferta_curso_descr((stmt.getString(2) != null) ? stmt
					.getLong(2) : null);
			entidade.setOferta_de_curso((stmt.getString(3) != null) ? stmt
					.getLong(3) : null);
			entidade.setOrdem((stmt.getString(4) != null) ? stmt.getShort(4)
					: null);
			entidade.setRotulo(stmt.getString(5));
			entidade.setDescricao(stmt.getString(6));

			return erro;
		} catch (SQLException e) {
			// Both branches behave the same, so every SQLException, whatever its error code,
			// becomes a TechneApplicationException carrying the driver's message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-insert hook. It sends the same six parameters as executePrI but registers only the
	 * error slot as output, so nothing is copied back into the entity. It returns null when the
	 * procedure does not exist.
	 */
	protected String executePoI(Ly_oferta_curso_descr entidade) {
		if (!existeEP("a_APoI_LY_OFERTA_CURSO_DESCR"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_OFERTA_CURSO_DESCR(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					(entidade.getId_oferta_curso_descr() != null) ? new java.math.BigDecimal(
							entidade.getId_oferta_curso_descr().longValue())
							: null);
			stmt.setBigDecimal(3,
					(entidade.getOferta_de_curso() != null) ? new java.math.BigDecimal(
							entidade.getOferta_de_curso().longValue()) : null);
			stmt.setBigDecimal(4,
					(entidade.getOrdem() != null) ? new java.math.BigDecimal(
							entidade.getOrdem().shortValue()) : null);
			stmt.setString(5, entidade.getRotulo());
			stmt.setString(6, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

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
	 * Pre-update hook. The method takes the new row first, but the procedure receives the old row
	 * in parameters 2 to 6 and the new row in 7 to 11. Only parameters 7 to 11 are registered as
	 * outputs and copied back, so the procedure can adjust entidadeNova while entidadeVelha stays
	 * untouched.
	 */
	protected String executePrU(Ly_oferta_curso_descr entidadeNova,
			Ly_oferta_curso_descr entidadeVelha) {
		if (!existeEP("a_APrU_LY_OFERTA_CURSO_DESCR"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_OFERTA_CURSO_DESCR(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					(entidadeVelha.getId_oferta_curso_descr() != null) ? new java.math.BigDecimal(
							entidadeVelha.getId_oferta_curso_descr()
									.longValue()) : null);
			stmt.setBigDecimal(
					3,
					(entidadeVelha.getOferta_de_curso() != null) ? new java.math.BigDecimal(
							entidadeVelha.getOferta_de_curso().longValue())
							: null);
			stmt.setBigDecimal(
					4,
					(entidadeVelha.getOrdem() != null) ? new java.math.BigDecimal(
							entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setString(5, entidadeVelha.getRotulo());
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setBigDecimal(
					7,
					(entidadeNova.getId_oferta_curso_descr() != null) ? new java.math.BigDecimal(
							entidadeNova.getId_oferta_curso_descr().longValue())
							: null);
			stmt.setBigDecimal(
					8,
					(entidadeNova.getOferta_de_curso() != null) ? new java.math.BigDecimal(
							entidadeNova.getOferta_de_curso().longValue())
							: null);
			stmt.setBigDecimal(
					9,
					(entidadeNova.getOrdem() != null) ? new java.math.BigDecimal(
							entidadeNova.getOrdem().shortValue()) : null);
			stmt.setString(10, entidadeNova.getRotulo());
			stmt.setString(11, entidadeNova.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			// The same getString null test as in executePrI keeps a NULL output from turning into
			// 0.
			entidadeNova
					.setId_oferta_curso_descr((stmt.getString(7) != null) ? stmt
							.getLong(7) : null);
			entidadeNova
					.setOferta_de_curso((stmt.getString(8) != null) ? stmt
							.getLong(8) : null);
			entidadeNova.setOrdem((stmt.getString(9) != null) ? stmt
					.getShort(9) : null);
			entidadeNova.setRotulo(stmt.getString(10));
			entidadeNova.setDescricao(stmt.getString(11));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-update hook, with the same old-then-new parameter layout as executePrU. Only the error
	 * slot is read back, so neither entity is changed.
	 */
	protected String executePoU(Ly_oferta_curso_descr entidadeNova,
			Ly_oferta_curso_descr entidadeVelha) {
		if (!existeEP("a_APoU_LY_OFERTA_CURSO_DESCR"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_OFERTA_CURSO_DESCR(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(
					2,
					(entidadeVelha.getId_oferta_curso_descr() != null) ? new java.math.BigDecimal(
							entidadeVelha.getId_oferta_curso_descr()
									.longValue()) : null);
			stmt.setBigDecimal(
					3,
					(entidadeVelha.getOferta_de_curso() != null) ? new java.math.BigDecimal(
							entidadeVelha.getOferta_de_curso().longValue())
							: null);
			stmt.setBigDecimal(
					4,
					(entidadeVelha.getOrdem() != null) ? new java.math.BigDecimal(
							entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setString(5, entidadeVelha.getRotulo());
			stmt.setString(6, entidadeVelha.getDescricao());
			stmt.setBigDecimal(
					7,
					(entidadeNova.getId_oferta_curso_descr() != null) ? new java.math.BigDecimal(
							entidadeNova.getId_oferta_curso_descr().longValue())
							: null);
			stmt.setBigDecimal(
					8,
					(entidadeNova.getOferta_de_curso() != null) ? new java.math.BigDecimal(
							entidadeNova.getOferta_de_curso().longValue())
							: null);
			stmt.setBigDecimal(
					9,
					(entidadeNova.getOrdem() != null) ? new java.math.BigDecimal(
							entidadeNova.getOrdem().shortValue()) : null);
			stmt.setString(10, entidadeNova.getRotulo());
			stmt.setString(11, entidadeNova.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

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
	 * Pre-delete hook. Like executePrI, it treats parameters 2 to 6 as in-out and writes any
	 * values the procedure returns back into the entity before the deletion proceeds.
	 */
	protected String executePrD(Ly_oferta_curso_descr entidade) {
		if (!existeEP("a_APrD_LY_OFERTA_CURSO_DESCR"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_OFERTA_CURSO_DESCR(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					(entidade.getId_oferta_curso_descr() != null) ? new java.math.BigDecimal(
							entidade.getId_oferta_curso_descr().longValue())
							: null);
			stmt.setBigDecimal(3,
					(entidade.getOferta_de_curso() != null) ? new java.math.BigDecimal(
							entidade.getOferta_de_curso().longValue()) : null);
			stmt.setBigDecimal(4,
					(entidade.getOrdem() != null) ? new java.math.BigDecimal(
							entidade.getOrdem().shortValue()) : null);
			stmt.setString(5, entidade.getRotulo());
			stmt.setString(6, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

			entidade.setId_oferta_curso_descr((stmt.getString(2) != null) ? stmt
					.getLong(2) : null);
			entidade.setOferta_de_curso((stmt.getString(3) != null) ? stmt
					.getLong(3) : null);
			entidade.setOrdem((stmt.getString(4) != null) ? stmt.getShort(4)
					: null);
			entidade.setRotulo(stmt.getString(5));
			entidade.setDescricao(stmt.getString(6));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Post-delete hook. It passes the deleted row's columns and reads back only the error string;
	 * it returns null when a_APoD is not installed.
	 */
	protected String executePoD(Ly_oferta_curso_descr entidade) {
		if (!existeEP("a_APoD_LY_OFERTA_CURSO_DESCR"))
			return null;

		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_OFERTA_CURSO_DESCR(?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2,
					(entidade.getId_oferta_curso_descr() != null) ? new java.math.BigDecimal(
							entidade.getId_oferta_curso_descr().longValue())
							: null);
			stmt.setBigDecimal(3,
					(entidade.getOferta_de_curso() != null) ? new java.math.BigDecimal(
							entidade.getOferta_de_curso().longValue()) : null);
			stmt.setBigDecimal(4,
					(entidade.getOrdem() != null) ? new java.math.BigDecimal(
							entidade.getOrdem().shortValue()) : null);
			stmt.setString(5, entidade.getRotulo());
			stmt.setString(6, entidade.getDescricao());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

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
