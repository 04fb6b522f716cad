/*
 * Maps the LY_ENCARGOS_COBRANCA table to the Ly_encargos_cobranca entity for the generic
 * stored-procedure DAO base. It declares four columns, validates required fields, lengths and
 * decimal precision, checks primary-key existence per operation, and checks two foreign keys
 * against LY_COD_LANC and LY_TIPO_ENCARGOS. validarCampos dispatches on the OperacaoDAO value to
 * validarNull and validarTamanhoCampos, and validarForeignKey runs the codigo_lanc check before
 * the tipo_encargo check. Every error text goes through getErrorMessage, which prefers a
 * MensagemLyceum translation and otherwise uses built-in Portuguese text. Six wrappers call
 * optional database procedures before and after insert, update and delete; each returns null when
 * its procedure does not exist, and the three pre-procedures write their output values back into
 * the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.data.ServicoDAOSP;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_encargos_cobranca;

/**
 * Classe base de servi&ccedil;o de acesso a dados para a entidade: 
 * <div lang='pt-br'>EncargosCobranca</div>
 * <div lang='en-us'>ChargesCollection</div>
 *
 */
public abstract class ServicoEncargosCobrancaDAOBase extends ServicoDAOSP<Ly_encargos_cobranca> {

	/**
	 * <div lang='pt-br'> Retorna o nome da tabela associada a entidade
	 * <div lang='en-us'> Return the table name associated with entity
	 */
	public String getTabela() {
		// The same name is the suffix of every procedure called below (a_APrI_LY_ENCARGOS_COBRANCA
		// and so on), so renaming the table means renaming those calls too.
		return "LY_ENCARGOS_COBRANCA";
	}

	/**
	 * <div lang='pt-br'> Retorna a declara&ccedil;&atilde;o das colunas da tabela
	 * <div lang='en-us'> Returns table columns declaration
	 */
	public List<DataMap> getDefinicaoColunas() {
		// The sizes declared here match the limits hard-coded in validarTamanhoCampos: 20, 20 and
		// 15 characters, and 14 digits of precision for VALOR. Changing a size in one place and
		// not the other lets the two diverge.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap tipo_encargo = new DataMap();
		tipo_encargo.put("nomeColuna","TIPO_ENCARGO");
		tipo_encargo.put("tipoColuna","T_CODIGO");
		tipo_encargo.put("tamanhoColuna",20);
		listaColunas.add(tipo_encargo);
		DataMap codigo_lanc = new DataMap();
		codigo_lanc.put("nomeColuna","CODIGO_LANC");
		codigo_lanc.put("tipoColuna","T_CODIGO");
		codigo_lanc.put("tamanhoColuna",20);
		listaColunas.add(codigo_lanc);
		DataMap tipo_calculo = new DataMap();
		tipo_calculo.put("nomeColuna","TIPO_CALCULO");
		tipo_calculo.put("tipoColuna","T_TIPO_TAXA");
		tipo_calculo.put("tamanhoColuna",15);
		listaColunas.add(tipo_calculo);
		DataMap valor = new DataMap();
		valor.put("nomeColuna","VALOR");
		valor.put("tipoColuna","T_DECIMAL_MEDIO_PRECISO6");
		valor.put("tamanhoColuna",14);
		listaColunas.add(valor);
		return listaColunas;
	}

	/**
	 * <div lang='pt-br'> Retorna a mensagem de erro associada &agrave; chave
	 * <div lang='en-us'> Returns the error message for the given key
	 */
	public String getErrorMessage(String chave) {
		// Each branch asks MensagemLyceum first and takes its answer only when it differs from the
		// key, so a lookup that echoes the key back counts as "no translation" and the built-in
		// text is used. A null chave fails here with a NullPointerException, because equals is
		// called on it.
		if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.campo.tipo_encargo.nao.informado")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo tipo_encargo n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.tamanho.campo.tipo_encargo.nao.permitido")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_encargo n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.campo.codigo_lanc.nao.informado")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo codigo_lanc n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.tamanho.campo.codigo_lanc.nao.permitido")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo codigo_lanc n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.campo.tipo_calculo.nao.informado")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo tipo_calculo n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.tamanho.campo.tipo_calculo.nao.permitido")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo tipo_calculo n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.campo.valor.nao.informado")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo valor n\u00e3o informado.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.tamanho.campo.valor.nao.permitido")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo valor n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.precisao.campo.valor.nao.permitido")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Precis\u00e3o do campo valor n\u00e3o permitido.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.encargoscobranca.nao.cadastrado")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "EncargosCobranca n\u00e3o cadastrado.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.encargoscobranca.ja.cadastrado")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "EncargosCobranca j\u00e1 cadastrado.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.encargoscobranca")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe CodLanc associado a EncargosCobranca.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.alteracao.nao.permitida.nao.existe.codlanc.associado.a.encargoscobranca")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe CodLanc associado a EncargosCobranca.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.insercao.nao.permitida.nao.existe.tipoencargos.associado.a.encargoscobranca")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoEncargos associado a EncargosCobranca.";
		} else if(chave.equals("lyceum.ly_encargos_cobranca.cadastro.alteracao.nao.permitida.nao.existe.tipoencargos.associado.a.encargoscobranca")) { 
			if(!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoEncargos associado a EncargosCobranca.";
		}
		// Unknown keys are returned unchanged, so the exception message is the key itself rather
		// than null.
		return chave;
	}

	/**
	 * <div lang='pt-br'>Valida as referências dos objetos não nulas.</div>
	 * <div lang='en-us'>Validates not null references to objects.</div>
	 * 
	 */
	protected void validarNull(Ly_encargos_cobranca entidade, boolean validaIdentity) { 

		// The checks run in column order and the first empty field throws, so only one missing
		// field is reported per call even if several are empty. Blank values count as missing as
		// far as Validacoes.ehNullOuVazio treats them so.
		if(Validacoes.ehNullOuVazio(entidade.getTipo_encargo())) { 
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.campo.tipo_encargo.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getCodigo_lanc())) { 
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.campo.codigo_lanc.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getTipo_calculo())) { 
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.campo.tipo_calculo.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getValor())) { 
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.campo.valor.nao.informado"));
		}

	}

	/**
	 * <div lang='pt-br'>Valida o tamanho dos campos.</div>
	 * <div lang='en-us'>Validates the length of fields.</div>
	 * 
	 */
	protected void validarTamanhoCampos(Ly_encargos_cobranca entidade) { 

		// Null fields are skipped here because validarNull reports them; lengths are counted in
		// Java chars, so 21 characters in tipo_encargo fails and 20 passes.
		if(entidade.getTipo_encargo() != null)
		if(entidade.getTipo_encargo().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.tamanho.campo.tipo_encargo.nao.permitido"));
		}

		if(entidade.getCodigo_lanc() != null)
		if(entidade.getCodigo_lanc().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.tamanho.campo.codigo_lanc.nao.permitido"));
		}

		if(entidade.getTipo_calculo() != null)
		if(entidade.getTipo_calculo().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.tamanho.campo.tipo_calculo.nao.permitido"));
		}

		// VALOR is limited by total significant digits, not by string length, matching its
		// declared size of 14.
		BigDecimal number = null;

		number = entidade.getValor();
		if(!Validacoes.ehNullOuVazio(number)) {
			// Rounding to 6 decimals and then removing trailing zeros means only significant
			// digits count. For example, 123456789.1234567 rounds to 123456789.123457, precision
			// 15, which throws; 123456789.5 becomes 123456789.500000 and then 123456789.5,
			// precision 10, which passes. A whole number such as 1000 strips to 1E+3, with
			// precision 1.
			number = number.setScale(6,RoundingMode.HALF_UP).stripTrailingZeros();
			if(number != null && number.precision() > 14) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.tamanho.campo.valor.nao.permitido"));
			}
		}

	}

	/**
	 * <div lang='pt-br'>Valida os campos.</div>
	 * <div lang='en-us'>Validates the fields.</div>
	 * 
	 */
	@Override
	protected void validarCampos(Ly_encargos_cobranca entidadeVelha, Ly_encargos_cobranca entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity and removal only the old one. Alteration checks
		// both, the new one first, so its errors surface before any problem in the stored row. Any
		// other operation value passes without checks.
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * <div lang='pt-br'>Valida a chave prim&aacute;ria.</div>
	 * <div lang='en-us'>Validates the Primary Key.</div>
	 * 
	 */
	@Override
	protected void validarPrimaryKey(Ly_encargos_cobranca entidadeVelha, Ly_encargos_cobranca entidadeNova, OperacaoDAO operacao) {
		// Removal demands a non-null key that exists. Alteration rejects only a non-null key that
		// is absent. Insertion rejects only a non-null key that already exists. A null key
		// therefore passes alteration and insertion here.
		if(operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_encargos_cobranca.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.encargoscobranca.nao.cadastrado"));
			} 
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_encargos_cobranca.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.encargoscobranca.nao.cadastrado"));
			} 
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_encargos_cobranca.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro.encargoscobranca.ja.cadastrado"));
			} 
		}
	}

	/**
	 * <div lang='pt-br'>Valida a chave estrangeira codigo_lanc.</div>
	 * <div lang='en-us'>Validates the Foreign Key codigo_lanc.</div>
	 * 
	 */
	protected void validarForeignKeyFkLyEncarEncargoscLyCodL(Ly_encargos_cobranca entidadeVelha, Ly_encargos_cobranca entidadeNova, OperacaoDAO operacao) {
		// Removal skips this check entirely. A null codigo_lanc is left to validarNull, and an
		// unchanged value on alteration is not queried again. On alteration entidadeVelha must be
		// non-null, since its getter is called.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCodigo_lanc() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCodigo_lanc().equals(entidadeVelha.getCodigo_lanc())) { 
				return;
			}
			// Only existence matters, so the query selects a constant; the named parameter
			// :codigo_lanc is bound through the params map key of the same name.
			String query = " SELECT DISTINCT 1 FROM LY_COD_LANC WHERE " +
" LY_COD_LANC.CODIGO_LANC = :codigo_lanc "
;		 
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("codigo_lanc", entidadeNova.getCodigo_lanc());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// With INSERCAO the key becomes
				// "lyceum.ly_encargos_cobranca.cadastro.insercao.nao.permitida.nao.existe.codlanc.associado.a.encargoscobranca",
				// which matches one of the branches in getErrorMessage.
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.codlanc.associado.a.encargoscobranca"));
			}
		}
	}

	/**
	 * <div lang='pt-br'>Valida a chave estrangeira tipo_encargo.</div>
	 * <div lang='en-us'>Validates the Foreign Key tipo_encargo.</div>
	 * 
	 */
	protected void validarForeignKeyFkLyEncarEncargoscLyTipo(Ly_encargos_cobranca entidadeVelha, Ly_encargos_cobranca entidadeNova, OperacaoDAO operacao) {
		// Same pattern as the codigo_lanc check: skipped on removal, on null, and on an unchanged
		// value during alteration; otherwise tipo_encargo must exist in LY_TIPO_ENCARGOS.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getTipo_encargo() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getTipo_encargo().equals(entidadeVelha.getTipo_encargo())) { 
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_ENCARGOS WHERE " +
" LY_TIPO_ENCARGOS.TIPO_ENCARGO = :tipo_encargo "
;		 
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("tipo_encargo", entidadeNova.getTipo_encargo());

			// The message key again embeds the lowercased operation name, giving the insercao or
			// alteracao tipoencargos branch in getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_encargos_cobranca.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.tipoencargos.associado.a.encargoscobranca"));
			}
		}
	}

	/**
	 * <div lang='pt-br'>Valida as chaves estrangeiras.</div>
	 * <div lang='en-us'>Validates the foreign keys.</div>
	 * 
	 */
	@Override
	protected void validarForeignKey(Ly_encargos_cobranca entidadeVelha, Ly_encargos_cobranca entidadeNova, OperacaoDAO operacao) {
		// The codigo_lanc reference is checked first, so when both references are invalid only the
		// codigo_lanc message is raised.
		validarForeignKeyFkLyEncarEncargoscLyCodL(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyEncarEncargoscLyTipo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * <div lang='pt-br'> Executa a procedure a_APrI. </div>
	 * <div lang='en-us'> Execute the a_APrI procedure. </div>
	 */
		protected String executePrI(Ly_encargos_cobranca entidade) { 
			// A null return means the procedure is absent, which callers must tell apart from an
			// error string returned by the procedure.
			if(!existeEP("a_APrI_LY_ENCARGOS_COBRANCA")) return null;

		// The connection belongs to the repository and is not closed here; only the statement is
		// closed by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 is an in/out error slot sent as null, and parameters 2 to 5 carry the entity
		// fields in column-declaration order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ENCARGOS_COBRANCA(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_encargo());
			stmt.setString(3, entidade.getCodigo_lanc());
			stmt.setString(4, entidade.getTipo_calculo());
			stmt.setBigDecimal(5, entidade.getValor());

			// Registering parameters that were already set makes them INOUT, so the procedure can
			// both read and replace each field.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);

			stmt.execute();

			// The procedure reports a problem through this string rather than by raising an error;
			// the value is handed back to the caller as is.
			erro = stmt.getString(1);

			// The entity is overwritten with whatever the procedure returned, so it may change or
			// clear a field before the insert proceeds.
			entidade.setTipo_encargo(stmt.getString(2));
			entidade.setCodigo_lanc(stmt.getString(3));
			entidade.setTipo_calculo(stmt.getString(4));
			entidade.setValor(stmt.getBigDecimal(5));

			return erro;

		} catch (java.sql.SQLException e) {
			// Whatever the error code, the SQLException is rethrown as TechneApplicationException
			// with only its message, so the code and SQL state are not carried along.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * <div lang='pt-br'> Executa a procedure a_APoI. </div>
	 * <div lang='en-us'> Execute the a_APoI procedure. </div>
	 */
		protected String executePoI(Ly_encargos_cobranca entidade) { 
			// Only the error slot is registered for output, so this post-insert procedure can
			// report an error but cannot change the entity.
			if(!existeEP("a_APoI_LY_ENCARGOS_COBRANCA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ENCARGOS_COBRANCA(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_encargo());
			stmt.setString(3, entidade.getCodigo_lanc());
			stmt.setString(4, entidade.getTipo_calculo());
			stmt.setBigDecimal(5, entidade.getValor());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Input parameters 2 to 5 stay IN only; the procedure sees the inserted values but
			// cannot return new ones.
			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * <div lang='pt-br'> Executa a procedure a_APrU. </div>
	 * <div lang='en-us'> Execute the a_APrU procedure. </div>
	 */
		protected String executePrU(Ly_encargos_cobranca entidadeNova, Ly_encargos_cobranca entidadeVelha) { 
			if(!existeEP("a_APrU_LY_ENCARGOS_COBRANCA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Positions 2 to 5 carry the old row as input only, and positions 6 to 9 carry the new
		// values as in/out; the argument order is new then old, while the procedure receives old
		// then new.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ENCARGOS_COBRANCA(?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_encargo());
			stmt.setString(3, entidadeVelha.getCodigo_lanc());
			stmt.setString(4, entidadeVelha.getTipo_calculo());
			stmt.setBigDecimal(5, entidadeVelha.getValor());
			stmt.setString(6, entidadeNova.getTipo_encargo());
			stmt.setString(7, entidadeNova.getCodigo_lanc());
			stmt.setString(8, entidadeNova.getTipo_calculo());
			stmt.setBigDecimal(9, entidadeNova.getValor());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-value positions are registered, so the old entity is never modified by
			// this call.
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);

			// Values the procedure returns replace the new entity's fields before the update is
			// applied.
			entidadeNova.setTipo_encargo(stmt.getString(6));
			entidadeNova.setCodigo_lanc(stmt.getString(7));
			entidadeNova.setTipo_calculo(stmt.getString(8));
			entidadeNova.setValor(stmt.getBigDecimal(9));

			return erro;

		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * <div lang='pt-br'> Executa a procedure a_APoU. </div>
	 * <div lang='en-us'> Execute the a_APoU procedure. </div>
	 */
		protected String executePoU(Ly_encargos_cobranca entidadeNova, Ly_encargos_cobranca entidadeVelha) { 
			// Same nine-argument layout as the pre-update call, but only the error slot is output,
			// so neither entity changes.
			if(!existeEP("a_APoU_LY_ENCARGOS_COBRANCA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ENCARGOS_COBRANCA(?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_encargo());
			stmt.setString(3, entidadeVelha.getCodigo_lanc());
			stmt.setString(4, entidadeVelha.getTipo_calculo());
			stmt.setBigDecimal(5, entidadeVelha.getValor());
			stmt.setString(6, entidadeNova.getTipo_encargo());
			stmt.setString(7, entidadeNova.getCodigo_lanc());
			stmt.setString(8, entidadeNova.getTipo_calculo());
			stmt.setBigDecimal(9, entidadeNova.getValor());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * <div lang='pt-br'> Executa a procedure a_APrD. </div>
	 * <div lang='en-us'> Execute the a_APrD procedure. </div>
	 */
		protected String executePrD(Ly_encargos_cobranca entidade) { 
			// Same shape as the pre-insert call. Returned values overwrite the fields of the
			// entity about to be deleted, which can change which row the delete targets if the key
			// fields change.
			if(!existeEP("a_APrD_LY_ENCARGOS_COBRANCA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ENCARGOS_COBRANCA(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_encargo());
			stmt.setString(3, entidade.getCodigo_lanc());
			stmt.setString(4, entidade.getTipo_calculo());
			stmt.setBigDecimal(5, entidade.getValor());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.DECIMAL);

			stmt.execute();

			erro = stmt.getString(1);

			entidade.setTipo_encargo(stmt.getString(2));
			entidade.setCodigo_lanc(stmt.getString(3));
			entidade.setTipo_calculo(stmt.getString(4));
			entidade.setValor(stmt.getBigDecimal(5));

			return erro;

		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * <div lang='pt-br'> Executa a procedure a_APoD. </div>
	 * <div lang='en-us'> Execute the a_APoD procedure. </div>
	 */
		protected String executePoD(Ly_encargos_cobranca entidade) { 
			// Post-delete call with only the error slot as output; the entity's fields are passed
			// in but never updated.
			if(!existeEP("a_APoD_LY_ENCARGOS_COBRANCA")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ENCARGOS_COBRANCA(?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_encargo());
			stmt.setString(3, entidade.getCodigo_lanc());
			stmt.setString(4, entidade.getTipo_calculo());
			stmt.setBigDecimal(5, entidade.getValor());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			return erro;

		} catch (java.sql.SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
