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
import techne.lyceum.nucleo.tabela.Ly_layout_campos;

/**
 * Abstract, so a concrete subclass completes it; every hook here is typed to Ly_layout_campos
 * rows.
 */
public abstract class ServicoLayoutCamposDAOBase extends ServicoDAO<Ly_layout_campos> {

	public String getTabela() {
		return "LY_LAYOUT_CAMPOS";
	}

	/**
	 * Builds a fresh list on each call, with one DataMap per column in table order; each map holds
	 * nomeColuna, tipoColuna and tamanhoColuna. The sizes (15, 15, 50, 3, 3, 20, 255, 3) are the
	 * same limits that validarTamanhoCampos enforces, so a change to one should be mirrored in the
	 * other.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<>();
		DataMap layout = new DataMap();
		layout.put("nomeColuna", "LAYOUT");
		layout.put("tipoColuna", "T_ALFASMALL");
		layout.put("tamanhoColuna", 15);
		listaColunas.add(layout);
		DataMap registro = new DataMap();
		registro.put("nomeColuna", "REGISTRO");
		registro.put("tipoColuna", "T_ALFASMALL");
		registro.put("tamanhoColuna", 15);
		listaColunas.add(registro);
		DataMap campo = new DataMap();
		campo.put("nomeColuna", "CAMPO");
		campo.put("tipoColuna", "T_ALFAMEDIUM");
		campo.put("tamanhoColuna", 50);
		listaColunas.add(campo);
		// For the numeric columns the size is a count of characters, matching the toString length
		// check in validarTamanhoCampos rather than a byte width.
		DataMap posicao_inicial = new DataMap();
		posicao_inicial.put("nomeColuna", "POSICAO_INICIAL");
		posicao_inicial.put("tipoColuna", "T_NUMERO_PEQUENO");
		posicao_inicial.put("tamanhoColuna", 3);
		listaColunas.add(posicao_inicial);
		DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO");
		tamanho.put("tipoColuna", "T_NUMERO_PEQUENO");
		tamanho.put("tamanhoColuna", 3);
		listaColunas.add(tamanho);
		DataMap edicao = new DataMap();
		edicao.put("nomeColuna", "EDICAO");
		edicao.put("tipoColuna", "T_CODIGO");
		edicao.put("tamanhoColuna", 20);
		listaColunas.add(edicao);
		DataMap valor_constante = new DataMap();
		valor_constante.put("nomeColuna", "VALOR_CONSTANTE");
		valor_constante.put("tipoColuna", "T_ALFA_HUGE");
		valor_constante.put("tamanhoColuna", 255);
		listaColunas.add(valor_constante);
		DataMap seq = new DataMap();
		seq.put("nomeColuna", "SEQ");
		seq.put("tipoColuna", "T_NUMERO_PEQUENO");
		seq.put("tamanhoColuna", 3);
		listaColunas.add(seq);
		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. MensagemLyceum.get is taken to have no entry when it
	 * returns the key unchanged, and in that case the hard-coded Portuguese text is used. Each
	 * branch calls MensagemLyceum.get once to compare and again to return. The key must not be
	 * null, because the first comparison calls chave.equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_layout_campos.cadastro.campo.layout.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo layout não informado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.tamanho.campo.layout.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo layout não permitido.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.campo.registro.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo registro não informado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.tamanho.campo.registro.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo registro não permitido.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.campo.campo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo campo não informado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.tamanho.campo.campo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo campo não permitido.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.campo.posicao_inicial.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo posicao_inicial não informado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.tamanho.campo.posicao_inicial.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo posicao_inicial não permitido.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.campo.tamanho.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo tamanho não informado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.tamanho.campo.tamanho.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo tamanho não permitido.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.campo.edicao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo edicao não informado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.tamanho.campo.edicao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo edicao não permitido.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.campo.valor_constante.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo valor_constante não informado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.tamanho.campo.valor_constante.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo valor_constante não permitido.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.campo.seq.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo seq não informado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.tamanho.campo.seq.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo seq não permitido.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.layoutcampos.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "LayoutCampos não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.layoutcampos.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "LayoutCampos já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.insercao.nao.permitida.nao.existe.layoutregistros.associado.a.layoutcampos")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Inserção não permitida: não existe LayoutRegistros associado a LayoutCampos.";
		}
		else if (chave.equals("lyceum.ly_layout_campos.cadastro.alteracao.nao.permitida.nao.existe.layoutregistros.associado.a.layoutcampos")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Alteração não permitida: não existe LayoutRegistros associado a LayoutCampos.";
		}
		// Any key not listed above is returned as is, so the exception text is then the key
		// itself.
		return chave;
	}

	/**
	 * Checks all eight columns in table order, text and numeric alike, through
	 * Validacoes.ehNullOuVazio. It throws on the first one that fails, so only one missing field
	 * is reported per call even when several are empty. Every column is required here, including
	 * edicao and valor_constante.
	 */
	protected void validarNull(Ly_layout_campos entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getLayout())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.campo.layout.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getRegistro())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.campo.registro.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCampo())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.campo.campo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPosicao_inicial())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.campo.posicao_inicial.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTamanho())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.campo.tamanho.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getEdicao())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.campo.edicao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getValor_constante())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.campo.valor_constante.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSeq())) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.campo.seq.nao.informado"));
		}
	}

	/**
	 * Null fields are skipped here and left to validarNull. Text columns compare String.length
	 * with the column size. Numeric columns compare the length of their decimal text, sign
	 * included. For example, posicao_inicial 120 gives "120" (3, passes), 1000 gives "1000" (4,
	 * fails), and -100 gives "-100" (4, fails).
	 */
	protected void validarTamanhoCampos(Ly_layout_campos entidade) {
		if (entidade.getLayout() != null && entidade.getLayout().length() > 15) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.tamanho.campo.layout.nao.permitido"));
		}
		if (entidade.getRegistro() != null && entidade.getRegistro().length() > 15) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.tamanho.campo.registro.nao.permitido"));
		}
		if (entidade.getCampo() != null && entidade.getCampo().length() > 50) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.tamanho.campo.campo.nao.permitido"));
		}
		if (entidade.getPosicao_inicial() != null && entidade.getPosicao_inicial().toString().length() > 3) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.tamanho.campo.posicao_inicial.nao.permitido"));
		}
		if (entidade.getTamanho() != null && entidade.getTamanho().toString().length() > 3) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.tamanho.campo.tamanho.nao.permitido"));
		}
		if (entidade.getEdicao() != null && entidade.getEdicao().length() > 20) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.tamanho.campo.edicao.nao.permitido"));
		}
		if (entidade.getValor_constante() != null && entidade.getValor_constante().length() > 255) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.tamanho.campo.valor_constante.nao.permitido"));
		}
		if (entidade.getSeq() != null && entidade.getSeq().toString().length() > 3) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_layout_campos.cadastro.tamanho.campo.seq.nao.permitido"));
		}
	}

	/**
	 * Chooses which row image to check from the operation. Any other operation value falls through
	 * all branches and nothing is checked.
	 */
	@Override
	protected void validarCampos(Ly_layout_campos entidadeVelha, Ly_layout_campos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Confirms the key against the repository through existePK. On removal a null key counts as
	 * not registered. On alteration and insertion a null key skips the lookup entirely.
	 */
	@Override
	protected void validarPrimaryKey(Ly_layout_campos entidadeVelha, Ly_layout_campos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_campos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos.cadastro.layoutcampos.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_campos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos.cadastro.layoutcampos.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_campos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_campos.cadastro.layoutcampos.ja.cadastrado"));
			}
		}
	}

	/**
	 * Enforces that the row's layout and registro pair exists in LY_LAYOUT_REGISTROS for insertion
	 * and alteration. Removal is never checked here. When either value is null the check returns
	 * quietly and leaves the missing value to validarNull.
	 */
	protected void validarForeignKeyFkLyLayoutCamposLyLayoutRegistros(Ly_layout_campos entidadeVelha, Ly_layout_campos entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO ||
		    operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getRegistro() == null ||
			    entidadeNova.getLayout() == null) {
				return;
			}
			// On alteration the lookup is skipped when both reference columns equal the stored
			// row's values. entidadeVelha must be non-null on this path. A null old value simply
			// compares unequal, and the query runs.
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getRegistro().equals(entidadeVelha.getRegistro())
				  && entidadeNova.getLayout().equals(entidadeVelha.getLayout()))
					return;
			}
			// Named parameters :registro and :layout are filled from the map below. DISTINCT 1
			// yields at most one row, which is all that the existence test needs.
			final String query = " SELECT DISTINCT 1 FROM LY_LAYOUT_REGISTROS WHERE " +
				                 " LY_LAYOUT_REGISTROS.REGISTRO = :registro " +
				                 " AND " +
				                 " LY_LAYOUT_REGISTROS.LAYOUT = :layout ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("registro", entidadeNova.getRegistro());
			params.put("layout", entidadeNova.getLayout());
			// The message key is built from the operation. For example, if toString gives
			// ALTERACAO, the key becomes
			// lyceum.ly_layout_campos.cadastro.alteracao.nao.permitida.nao.existe.layoutregistros.associado.a.layoutcampos,
			// which getErrorMessage recognizes.
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_layout_campos.cadastro.")
			                                                  .append(operacao.toString().toLowerCase())
			                                                  .append(".nao.permitida.nao.existe.layoutregistros.associado.a.layoutcampos")
				                                                  .toString()));
			}
		}
	}

	/**
	 * The only reference check for this table; any further foreign-key checks would be called from
	 * here as well.
	 */
	@Override
	protected void validarForeignKey(Ly_layout_campos entidadeVelha, Ly_layout_campos entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyLayoutCamposLyLayoutRegistros(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_LAYOUT_CAMPOS with nine parameters. Slot 1 is sent as null and read back as
	 * the returned text. Slots 2 to 9 carry the eight columns in getDefinicaoColunas order.
	 * Numeric columns go in as BigDecimal built from shortValue, or as null when unset.
	 */
	@Override
	protected String executePrI(Ly_layout_campos entidade) {
		// Returns null, not an empty string, when the procedure does not exist. Callers can tell
		// that case apart from a procedure that ran.
		if (!this.existeEP("a_APrI_LY_LAYOUT_CAMPOS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Only the statement is closed by try-with-resources; the connection from the repository
		// is left open.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_CAMPOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getRegistro());
			stmt.setString(4, entidade.getCampo());
			stmt.setBigDecimal(5, entidade.getPosicao_inicial() != null ?
			                   new BigDecimal(entidade.getPosicao_inicial().shortValue()) :
			                   null);
			stmt.setBigDecimal(6, entidade.getTamanho() != null ?
			                   new BigDecimal(entidade.getTamanho().shortValue()) :
			                   null);
			stmt.setString(7, entidade.getEdicao());
			stmt.setString(8, entidade.getValor_constante());
			stmt.setBigDecimal(9, entidade.getSeq() != null ?
			                   new BigDecimal(entidade.getSeq().shortValue()) :
			                   null);
			// Registering slots 2 to 9 as outputs makes them in-out, so the values bound above are
			// both sent and later replaced by whatever the procedure leaves there. VARCHAR matches
			// the text columns and NUMERIC the numeric ones.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.execute();
			// Under JDBC this is null if the procedure leaves slot 1 as SQL NULL.
			erro = stmt.getString(1);
			// Copies every column back, so the procedure can rewrite the row being inserted. The
			// numeric columns are read with getShort.
			entidade.setLayout(stmt.getString(2));
			entidade.setRegistro(stmt.getString(3));
			entidade.setCampo(stmt.getString(4));
			entidade.setPosicao_inicial(stmt.getShort(5));
			entidade.setTamanho(stmt.getShort(6));
			entidade.setEdicao(stmt.getString(7));
			entidade.setValor_constante(stmt.getString(8));
			entidade.setSeq(stmt.getShort(9));
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Binds the same nine slots as executePrI, but registers only slot 1 as output. The entity is
	 * therefore left unchanged and only the procedure's text is returned.
	 */
	@Override
	protected String executePoI(Ly_layout_campos entidade) {
		if (!this.existeEP("a_APoI_LY_LAYOUT_CAMPOS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_CAMPOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getRegistro());
			stmt.setString(4, entidade.getCampo());
			stmt.setBigDecimal(5, entidade.getPosicao_inicial() != null ?
			                   new BigDecimal(entidade.getPosicao_inicial().shortValue()) :
			                   null);
			stmt.setBigDecimal(6, entidade.getTamanho() != null ?
			                   new BigDecimal(entidade.getTamanho().shortValue()) :
			                   null);
			stmt.setString(7, entidade.getEdicao());
			stmt.setString(8, entidade.getValor_constante());
			stmt.setBigDecimal(9, entidade.getSeq() != null ?
			                   new BigDecimal(entidade.getSeq().shortValue()) :
			                   null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_LAYOUT_CAMPOS with seventeen slots. Slot 1 is the returned text, slots 2 to
	 * 9 hold the stored row, and slots 10 to 17 hold the new row, each in column order. The Java
	 * signature takes the new entity first, but the old one is bound first.
	 */
	@Override
	protected String executePrU(Ly_layout_campos entidadeNova, Ly_layout_campos entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_LAYOUT_CAMPOS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_CAMPOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getLayout());
			stmt.setString(3, entidadeVelha.getRegistro());
			stmt.setString(4, entidadeVelha.getCampo());
			stmt.setBigDecimal(5, entidadeVelha.getPosicao_inicial() != null ?
			                   new BigDecimal(entidadeVelha.getPosicao_inicial().shortValue()) :
			                   null);
			stmt.setBigDecimal(6, entidadeVelha.getTamanho() != null ?
			                   new BigDecimal(entidadeVelha.getTamanho().shortValue()) :
			                   null);
			stmt.setString(7, entidadeVelha.getEdicao());
			stmt.setString(8, entidadeVelha.getValor_constante());
			stmt.setBigDecimal(9, entidadeVelha.getSeq() != null ?
			                   new BigDecimal(entidadeVelha.getSeq().shortValue()) :
			                   null);
			stmt.setString(10, entidadeNova.getLayout());
			stmt.setString(11, entidadeNova.getRegistro());
			stmt.setString(12, entidadeNova.getCampo());
			stmt.setBigDecimal(13, entidadeNova.getPosicao_inicial() != null ?
			                   new BigDecimal(entidadeNova.getPosicao_inicial().shortValue()) :
			                   null);
			stmt.setBigDecimal(14, entidadeNova.getTamanho() != null ?
			                   new BigDecimal(entidadeNova.getTamanho().shortValue()) :
			                   null);
			stmt.setString(15, entidadeNova.getEdicao());
			stmt.setString(16, entidadeNova.getValor_constante());
			stmt.setBigDecimal(17, entidadeNova.getSeq() != null ?
			                   new BigDecimal(entidadeNova.getSeq().shortValue()) :
			                   null);
			// Slots 2 to 9 are not registered, so the old values are input only. Slots 10 to 17
			// are in-out, which lets the procedure rewrite only the new image.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova receives the procedure's values; entidadeVelha is never modified.
			entidadeNova.setLayout(stmt.getString(10));
			entidadeNova.setRegistro(stmt.getString(11));
			entidadeNova.setCampo(stmt.getString(12));
			entidadeNova.setPosicao_inicial(stmt.getShort(13));
			entidadeNova.setTamanho(stmt.getShort(14));
			entidadeNova.setEdicao(stmt.getString(15));
			entidadeNova.setValor_constante(stmt.getString(16));
			entidadeNova.setSeq(stmt.getShort(17));
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Same seventeen-slot binding as executePrU, old row first, but only slot 1 is registered as
	 * output. Neither entity is changed, and the procedure's text is the only result.
	 */
	@Override
	protected String executePoU(Ly_layout_campos entidadeNova, Ly_layout_campos entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_LAYOUT_CAMPOS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_CAMPOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getLayout());
			stmt.setString(3, entidadeVelha.getRegistro());
			stmt.setString(4, entidadeVelha.getCampo());
			stmt.setBigDecimal(5, entidadeVelha.getPosicao_inicial() != null ?
			                   new BigDecimal(entidadeVelha.getPosicao_inicial().shortValue()) :
			                   null);
			stmt.setBigDecimal(6, entidadeVelha.getTamanho() != null ?
			                   new BigDecimal(entidadeVelha.getTamanho().shortValue()) :
			                   null);
			stmt.setString(7, entidadeVelha.getEdicao());
			stmt.setString(8, entidadeVelha.getValor_constante());
			stmt.setBigDecimal(9, entidadeVelha.getSeq() != null ?
			                   new BigDecimal(entidadeVelha.getSeq().shortValue()) :
			                   null);
			stmt.setString(10, entidadeNova.getLayout());
			stmt.setString(11, entidadeNova.getRegistro());
			stmt.setString(12, entidadeNova.getCampo());
			stmt.setBigDecimal(13, entidadeNova.getPosicao_inicial() != null ?
			                   new BigDecimal(entidadeNova.getPosicao_inicial().shortValue()) :
			                   null);
			stmt.setBigDecimal(14, entidadeNova.getTamanho() != null ?
			                   new BigDecimal(entidadeNova.getTamanho().shortValue()) :
			                   null);
			stmt.setString(15, entidadeNova.getEdicao());
			stmt.setString(16, entidadeNova.getValor_constante());
			stmt.setBigDecimal(17, entidadeNova.getSeq() != null ?
			                   new BigDecimal(entidadeNova.getSeq().shortValue()) :
			                   null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrD_LY_LAYOUT_CAMPOS with the row being deleted, using the same nine-slot layout as
	 * executePrI. Slots 2 to 9 are in-out, and their output values are copied back into the
	 * entity.
	 */
	@Override
	protected String executePrD(Ly_layout_campos entidade) {
		if (!this.existeEP("a_APrD_LY_LAYOUT_CAMPOS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_CAMPOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getRegistro());
			stmt.setString(4, entidade.getCampo());
			stmt.setBigDecimal(5, entidade.getPosicao_inicial() != null ?
			                   new BigDecimal(entidade.getPosicao_inicial().shortValue()) :
			                   null);
			stmt.setBigDecimal(6, entidade.getTamanho() != null ?
			                   new BigDecimal(entidade.getTamanho().shortValue()) :
			                   null);
			stmt.setString(7, entidade.getEdicao());
			stmt.setString(8, entidade.getValor_constante());
			stmt.setBigDecimal(9, entidade.getSeq() != null ?
			                   new BigDecimal(entidade.getSeq().shortValue()) :
			                   null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.execute();
			erro = stmt.getString(1);
			// Overwrites the entity with the procedure's values, so any later use of this entity
			// in the delete sees those values.
			entidade.setLayout(stmt.getString(2));
			entidade.setRegistro(stmt.getString(3));
			entidade.setCampo(stmt.getString(4));
			entidade.setPosicao_inicial(stmt.getShort(5));
			entidade.setTamanho(stmt.getShort(6));
			entidade.setEdicao(stmt.getString(7));
			entidade.setValor_constante(stmt.getString(8));
			entidade.setSeq(stmt.getShort(9));
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Same nine-slot binding as executePrD, but only slot 1 is an output. The entity is left as
	 * passed in, and only the procedure's text is returned.
	 */
	@Override
	protected String executePoD(Ly_layout_campos entidade) {
		if (!this.existeEP("a_APoD_LY_LAYOUT_CAMPOS")) return null;
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_CAMPOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getRegistro());
			stmt.setString(4, entidade.getCampo());
			stmt.setBigDecimal(5, entidade.getPosicao_inicial() != null ?
			                   new BigDecimal(entidade.getPosicao_inicial().shortValue()) :
			                   null);
			stmt.setBigDecimal(6, entidade.getTamanho() != null ?
			                   new BigDecimal(entidade.getTamanho().shortValue()) :
			                   null);
			stmt.setString(7, entidade.getEdicao());
			stmt.setString(8, entidade.getValor_constante());
			stmt.setBigDecimal(9, entidade.getSeq() != null ?
			                   new BigDecimal(entidade.getSeq().shortValue()) :
			                   null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
