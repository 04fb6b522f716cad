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
import techne.lyceum.nucleo.tabela.Ly_layout_ch_campos;

/**
 * Abstract, so a concrete subclass is needed. It overrides the validation and procedure hooks
 * declared by ServicoDAO for the Ly_layout_ch_campos entity.
 */
public abstract class ServicoLayoutChCamposDAOBase extends ServicoDAO<Ly_layout_ch_campos> {

	public String getTabela() {
		return "LY_LAYOUT_CH_CAMPOS";
	}

	/**
	 * Builds a new list on each call, with one DataMap per column under the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The sizes (15, 15, 50, 3, 3, 3, 20, 255) are repeated as
	 * literals in validarTamanhoCampos, so a size change must be made in both places.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap layout_cheque = new DataMap();
		layout_cheque.put("nomeColuna", "LAYOUT_CHEQUE");
		layout_cheque.put("tipoColuna", "T_ALFASMALL");
		layout_cheque.put("tamanhoColuna", 15);
		listaColunas.add(layout_cheque);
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
		DataMap seq = new DataMap();
		seq.put("nomeColuna", "SEQ");
		seq.put("tipoColuna", "T_NUMERO_PEQUENO");
		// For the numeric columns the size counts characters of the decimal text, which is how
		// validarTamanhoCampos checks it: 999 fits and 1000 does not.
		seq.put("tamanhoColuna", 3);
		listaColunas.add(seq);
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
		return listaColunas;
	}

	/**
	 * Resolves a message key to text. A known key is looked up in MensagemLyceum. If the lookup
	 * returns something other than the key itself, that text wins; otherwise the built-in
	 * Portuguese fallback is returned. Any key not listed here is returned unchanged, so the
	 * exception text would be the raw key. A null key throws NullPointerException at the first
	 * equals.
	 */
	public String getErrorMessage(String chave) {
        if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.campo.layout_cheque.nao.informado")) {
            // A lookup result equal to the key is treated as "no translation configured", which is
            // what selects the hard-coded fallback in the else branch.
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Campo layout_cheque não informado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.layout_cheque.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Tamanho do campo layout_cheque não permitido.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.campo.registro.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Campo registro não informado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.registro.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Tamanho do campo registro não permitido.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.campo.campo.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Campo campo não informado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.campo.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Tamanho do campo campo não permitido.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.campo.seq.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Campo seq não informado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.seq.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Tamanho do campo seq não permitido.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.campo.posicao_inicial.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Campo posicao_inicial não informado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.posicao_inicial.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Tamanho do campo posicao_inicial não permitido.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.campo.tamanho.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Campo tamanho não informado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.tamanho.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Tamanho do campo tamanho não permitido.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.campo.edicao.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Campo edicao não informado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.edicao.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Tamanho do campo edicao não permitido.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.campo.valor_constante.nao.informado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Campo valor_constante não informado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.valor_constante.nao.permitido")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Tamanho do campo valor_constante não permitido.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.layoutchcampos.nao.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("LayoutChCampos não cadastrado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.layoutchcampos.ja.cadastrado")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("LayoutChCampos já cadastrado.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.insercao.nao.permitida.nao.existe.layoutchregistros.associado.a.layoutchcampos")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Inserção não permitida: não existe LayoutChRegistros associado a LayoutChCampos.");
            }
        } else if (chave.equals("lyceum.ly_layout_ch_campos.cadastro.alteracao.nao.permitida.nao.existe.layoutchregistros.associado.a.layoutchcampos")) {
            if (!chave.equals(MensagemLyceum.get(chave))) {
                return MensagemLyceum.get(chave);
            } else {
                return ("Alteração não permitida: não existe LayoutChRegistros associado a LayoutChCampos.");
            }
		}
        // Fall-through for unknown keys: the key itself becomes the message.
        return chave;
	}
	
	/**
	 * Valida NULL
	 * 
	 * @param entidade
	 * @param validaIdentity 
	 */
	protected void validarNull(Ly_layout_ch_campos entidade, boolean validaIdentity) {

		// Checks run in column order and the first empty one throws, so only one missing field is
		// reported per call. Every column, including the numeric ones and VALOR_CONSTANTE, must be
		// present for any operation that reaches this method.
		if (Validacoes.ehNullOuVazio(entidade.getLayout_cheque())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.campo.layout_cheque.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getRegistro())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.campo.registro.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCampo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.campo.campo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSeq())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.campo.seq.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPosicao_inicial())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.campo.posicao_inicial.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTamanho())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.campo.tamanho.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getEdicao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.campo.edicao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getValor_constante())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.campo.valor_constante.nao.informado"));
		}
	}
	
	/**
	 * Valida o tamanho máximo dos campos de acordo com a definição de
	 * colunas.
	 * 
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Ly_layout_ch_campos entidade) {

		// Null values are skipped here because emptiness is validarNull's job. Each limit equals
		// the tamanhoColuna given for that column in getDefinicaoColunas. The first oversized
		// field throws.
		if (entidade.getLayout_cheque() != null && entidade.getLayout_cheque().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.layout_cheque.nao.permitido"));
		}
		if (entidade.getRegistro() != null && entidade.getRegistro().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.registro.nao.permitido"));
		}
		if (entidade.getCampo() != null && entidade.getCampo().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.campo.nao.permitido"));
		}
		// Numbers are measured by their decimal string, so the sign counts. 120 gives "120" (3,
		// accepted), 1000 gives "1000" (4, rejected), and -10 gives "-10" (3, accepted) while -100
		// is rejected.
		if (entidade.getSeq() != null && entidade.getSeq().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.seq.nao.permitido"));
		}
		if (entidade.getPosicao_inicial() != null && entidade.getPosicao_inicial().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.posicao_inicial.nao.permitido"));
		}
		if (entidade.getTamanho() != null && entidade.getTamanho().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.tamanho.nao.permitido"));
		}
		if (entidade.getEdicao() != null && entidade.getEdicao().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.edicao.nao.permitido"));
		}
		if (entidade.getValor_constante() != null && entidade.getValor_constante().length() > 255) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.tamanho.campo.valor_constante.nao.permitido"));
		}
	}


	/**
	 * Valida Campos
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarCampos(Ly_layout_ch_campos entidadeVelha, Ly_layout_ch_campos entidadeNova, OperacaoDAO operacao) {

		// Insertion checks only the new entity and removal checks only the old one. Alteration
		// checks the new entity first and then the old one, so a fault in the new values is the
		// one reported. Any other operation value checks nothing.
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
	 * Valida integridade dos campos da PK
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarPrimaryKey(Ly_layout_ch_campos entidadeVelha, Ly_layout_ch_campos entidadeNova, OperacaoDAO operacao) {

		// Removal needs the old entity's key to be non-null and present in the repository.
		if (operacao == OperacaoDAO.REMOCAO) {

			if ((entidadeVelha.getPK() == null)|| !getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_ch_campos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.layoutchcampos.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {

			// On alteration a null key on the new entity passes silently; only a non-null key that
			// the repository does not find is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_ch_campos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.layoutchcampos.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {

			// On insertion the rule is reversed: an existing key throws "já cadastrado". A null
			// key again passes.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_ch_campos.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro.layoutchcampos.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that the parent row in LY_LAYOUT_CH_REGISTROS exists for the entity's (REGISTRO,
	 * LAYOUT_CHEQUE) pair. Only insertion and alteration are checked; removal never queries.
	 */
	protected void validarForeignKeyFkLoutChCampLoutChReg(Ly_layout_ch_campos entidadeVelha, Ly_layout_ch_campos entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// A null in either key column skips the check entirely, leaving null detection to
			// validarNull.
			if (entidadeNova.getRegistro() == null || entidadeNova.getLayout_cheque() == null) {
				return;
			} else if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getRegistro().equals(entidadeVelha.getRegistro())) && (entidadeNova.getLayout_cheque().equals(entidadeVelha.getLayout_cheque()))) {
				return;
			}

			// Named placeholders :registro and :layout_cheque are filled from the params map
			// below, not concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_LAYOUT_CH_REGISTROS WHERE ";
			query += " LY_LAYOUT_CH_REGISTROS.REGISTRO = :registro ";
			query += " AND ";
			query += " LY_LAYOUT_CH_REGISTROS.LAYOUT_CHEQUE = :layout_cheque ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("registro", entidadeNova.getRegistro());
			params.put("layout_cheque", entidadeNova.getLayout_cheque());

			boolean existeForeignKey = getRepositorio().existeRegistroSql(query.toString(), params);
			if (!existeForeignKey) {
				// The message key is built from the operation name, e.g.
				// "lyceum.ly_layout_ch_campos.cadastro." + "insercao" + ".nao.permitida...", which
				// must match one of the two keys listed in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_ch_campos.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.layoutchregistros.associado.a.layoutchcampos"));
			}
		}
	}


	/**
	 * Valida Foreign Keys
	 * 
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarForeignKey(Ly_layout_ch_campos entidadeVelha, Ly_layout_ch_campos entidadeNova, OperacaoDAO operacao) {

		// This entity has a single foreign key, so this only delegates to the one table-specific
		// check.
		validarForeignKeyFkLoutChCampLoutChReg(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Executa a procedure LY_LAYOUT_CH_CAMPOS para a OperacaoDAO.INSERCAO.
	 * 
	 * @param entidade
	 * @return String com o retorno da procedure.
	 */
	@Override
	protected String executePrI(Ly_layout_ch_campos entidade) {

		// When the procedure does not exist in the database, the hook returns null without
		// touching the entity or the connection.
		if (!existeEP("a_APrI_LY_LAYOUT_CH_CAMPOS")) {
			return null;
		}

		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Slot 1 is the error output, starting as null. Slots 2 to 9 carry the eight columns in
		// getDefinicaoColunas order as in/out parameters, so the procedure can change the values
		// that will be inserted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_CH_CAMPOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// ERRO
			stmt.setString(2, entidade.getLayout_cheque());
			stmt.setString(3, entidade.getRegistro());
			stmt.setString(4, entidade.getCampo());
			// Numeric fields go through shortValue into a BigDecimal to match the NUMERIC out
			// registration. A null field is sent as SQL NULL.
			stmt.setBigDecimal(5, (entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()):null));
			stmt.setBigDecimal(6, (entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().shortValue()):null));
			stmt.setBigDecimal(7, (entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().shortValue()):null));
			stmt.setString(8, entidade.getEdicao());
			stmt.setString(9, entidade.getValor_constante());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.execute();
			// The procedure's error text, possibly null, is what this hook returns to its caller.
			erro = stmt.getString(1);
			// Every column is copied back from the out parameters, overwriting the entity even
			// when the procedure left the value unchanged.
			entidade.setLayout_cheque(stmt.getString(2));
			entidade.setRegistro(stmt.getString(3));
			entidade.setCampo(stmt.getString(4));
			// Per JDBC, getShort returns 0 for SQL NULL, so a numeric output that comes back null
			// is stored as 0, not null.
			entidade.setSeq((stmt.getShort(5)));
			entidade.setPosicao_inicial((stmt.getShort(6)));
			entidade.setTamanho((stmt.getShort(7)));
			entidade.setEdicao(stmt.getString(8));
			entidade.setValor_constante(stmt.getString(9));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Executa a procedure LY_LAYOUT_CH_CAMPOS para a OperacaoDAO.INSERCAO.
	 * 
	 * @param entidade
	 * @return String com o retorno da procedure.
	 */
	@Override
	protected String executePoI(Ly_layout_ch_campos entidade) {

		// After-insert hook. Only the error output is registered, so the procedure receives the
		// values but cannot change the entity.
		if (!existeEP("a_APoI_LY_LAYOUT_CH_CAMPOS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_CH_CAMPOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// ERRO
			stmt.setString(2, entidade.getLayout_cheque());
			stmt.setString(3, entidade.getRegistro());
			stmt.setString(4, entidade.getCampo());
			stmt.setBigDecimal(5, (entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()):null));
			stmt.setBigDecimal(6, (entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().shortValue()):null));
			stmt.setBigDecimal(7, (entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().shortValue()):null));
			stmt.setString(8, entidade.getEdicao());
			stmt.setString(9, entidade.getValor_constante());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Executa a procedure LY_LAYOUT_CH_CAMPOS para a OperacaoDAO.ALTERACAO.
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return String com o retorno da procedure.
	 */
	@Override
	protected String executePrU(Ly_layout_ch_campos entidadeNova, Ly_layout_ch_campos entidadeVelha) {

		if (!existeEP("a_APrU_LY_LAYOUT_CH_CAMPOS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Seventeen slots: 1 is the error output, 2 to 9 the old values (input only), and 10 to 17
		// the new values. The parameter list is (new, old) but the slots put old before new.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_CH_CAMPOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// ERRO
			stmt.setString(2, entidadeVelha.getLayout_cheque());
			stmt.setString(3, entidadeVelha.getRegistro());
			stmt.setString(4, entidadeVelha.getCampo());
			stmt.setBigDecimal(5, (entidadeVelha.getSeq() != null ? new BigDecimal(entidadeVelha.getSeq().shortValue()):null));
			stmt.setBigDecimal(6, (entidadeVelha.getPosicao_inicial() != null ? new BigDecimal(entidadeVelha.getPosicao_inicial().shortValue()):null));
			stmt.setBigDecimal(7, (entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho().shortValue()):null));
			stmt.setString(8, entidadeVelha.getEdicao());
			stmt.setString(9, entidadeVelha.getValor_constante());
			stmt.setString(10, entidadeNova.getLayout_cheque());
			stmt.setString(11, entidadeNova.getRegistro());
			stmt.setString(12, entidadeNova.getCampo());
			stmt.setBigDecimal(13, (entidadeNova.getSeq() != null ? new BigDecimal(entidadeNova.getSeq().shortValue()):null));
			stmt.setBigDecimal(14, (entidadeNova.getPosicao_inicial() != null ? new BigDecimal(entidadeNova.getPosicao_inicial().shortValue()):null));
			stmt.setBigDecimal(15, (entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho().shortValue()):null));
			stmt.setString(16, entidadeNova.getEdicao());
			stmt.setString(17, entidadeNova.getValor_constante());
			// Only the error slot and the new-value slots 10 to 17 are outputs, so the procedure
			// may rewrite the new row but not the old one.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The new entity is overwritten from slots 10 to 17, with the same SQL NULL to 0
			// effect for the numeric slots 13 to 15.
			entidadeNova.setLayout_cheque(stmt.getString(10));
			entidadeNova.setRegistro(stmt.getString(11));
			entidadeNova.setCampo(stmt.getString(12));
			entidadeNova.setSeq((stmt.getShort(13)));
			entidadeNova.setPosicao_inicial((stmt.getShort(14)));
			entidadeNova.setTamanho((stmt.getShort(15)));
			entidadeNova.setEdicao(stmt.getString(16));
			entidadeNova.setValor_constante(stmt.getString(17));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Executa a procedure LY_LAYOUT_CH_CAMPOS para a OperacaoDAO.ALTERACAO.
	 * 
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return String com o retorno da procedure.
	 */
	@Override
	protected String executePoU(Ly_layout_ch_campos entidadeNova, Ly_layout_ch_campos entidadeVelha) {

		// After-update hook with the same 17-slot layout as executePrU, but only the error output
		// is read back; neither entity is modified.
		if (!existeEP("a_APoU_LY_LAYOUT_CH_CAMPOS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_CH_CAMPOS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// ERRO
			stmt.setString(2, entidadeVelha.getLayout_cheque());
			stmt.setString(3, entidadeVelha.getRegistro());
			stmt.setString(4, entidadeVelha.getCampo());
			stmt.setBigDecimal(5, (entidadeVelha.getSeq() != null ? new BigDecimal(entidadeVelha.getSeq().shortValue()):null));
			stmt.setBigDecimal(6, (entidadeVelha.getPosicao_inicial() != null ? new BigDecimal(entidadeVelha.getPosicao_inicial().shortValue()):null));
			stmt.setBigDecimal(7, (entidadeVelha.getTamanho() != null ? new BigDecimal(entidadeVelha.getTamanho().shortValue()):null));
			stmt.setString(8, entidadeVelha.getEdicao());
			stmt.setString(9, entidadeVelha.getValor_constante());
			stmt.setString(10, entidadeNova.getLayout_cheque());
			stmt.setString(11, entidadeNova.getRegistro());
			stmt.setString(12, entidadeNova.getCampo());
			stmt.setBigDecimal(13, (entidadeNova.getSeq() != null ? new BigDecimal(entidadeNova.getSeq().shortValue()):null));
			stmt.setBigDecimal(14, (entidadeNova.getPosicao_inicial() != null ? new BigDecimal(entidadeNova.getPosicao_inicial().shortValue()):null));
			stmt.setBigDecimal(15, (entidadeNova.getTamanho() != null ? new BigDecimal(entidadeNova.getTamanho().shortValue()):null));
			stmt.setString(16, entidadeNova.getEdicao());
			stmt.setString(17, entidadeNova.getValor_constante());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Executa a procedure LY_LAYOUT_CH_CAMPOS para a OperacaoDAO.REMOCAO.
	 * 
	 * @param entidade
	 * @return String com o retorno da procedure.
	 */
	@Override
	protected String executePrD(Ly_layout_ch_campos entidade) {

		// Before-delete hook with the same in/out layout as executePrI, so the procedure can
		// rewrite the entity that the removal will use.
		if (!existeEP("a_APrD_LY_LAYOUT_CH_CAMPOS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_CH_CAMPOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// ERRO
			stmt.setString(2, entidade.getLayout_cheque());
			stmt.setString(3, entidade.getRegistro());
			stmt.setString(4, entidade.getCampo());
			stmt.setBigDecimal(5, (entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()):null));
			stmt.setBigDecimal(6, (entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().shortValue()):null));
			stmt.setBigDecimal(7, (entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().shortValue()):null));
			stmt.setString(8, entidade.getEdicao());
			stmt.setString(9, entidade.getValor_constante());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setLayout_cheque(stmt.getString(2));
			entidade.setRegistro(stmt.getString(3));
			entidade.setCampo(stmt.getString(4));
			// As in executePrI, a null numeric output becomes 0 through getShort.
			entidade.setSeq((stmt.getShort(5)));
			entidade.setPosicao_inicial((stmt.getShort(6)));
			entidade.setTamanho((stmt.getShort(7)));
			entidade.setEdicao(stmt.getString(8));
			entidade.setValor_constante(stmt.getString(9));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}	

	/**
	 * Executa a procedure LY_LAYOUT_CH_CAMPOS para a OperacaoDAO.REMOCAO.
	 * 
	 * @param entidade
	 * @return String com o retorno da procedure.
	 */
	@Override
	protected String executePoD(Ly_layout_ch_campos entidade) {

		// After-delete hook; the eight columns are inputs only and just the error text is
		// returned.
		if (!existeEP("a_APoD_LY_LAYOUT_CH_CAMPOS")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_CH_CAMPOS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);// ERRO
			stmt.setString(2, entidade.getLayout_cheque());
			stmt.setString(3, entidade.getRegistro());
			stmt.setString(4, entidade.getCampo());
			stmt.setBigDecimal(5, (entidade.getSeq() != null ? new BigDecimal(entidade.getSeq().shortValue()):null));
			stmt.setBigDecimal(6, (entidade.getPosicao_inicial() != null ? new BigDecimal(entidade.getPosicao_inicial().shortValue()):null));
			stmt.setBigDecimal(7, (entidade.getTamanho() != null ? new BigDecimal(entidade.getTamanho().shortValue()):null));
			stmt.setString(8, entidade.getEdicao());
			stmt.setString(9, entidade.getValor_constante());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}	
}
