/*
 * Maps the LY_CARTAO_LOG_RETORNO table for the generic ServicoDAO layer and checks its rows before
 * they are written. getDefinicaoColunas describes 17 string columns with their sizes.
 * validarTamanhoCampos enforces those same sizes, and validarNull requires numerodocumento; both
 * raise LyceumException with text from getErrorMessage. validarCampos and validarPrimaryKey pick
 * which entity, old or new, to check for each OperacaoDAO. Six execute methods each call an a_AP*
 * stored procedure only when existeEP finds it, pass the entity's fields by position and return
 * the text the procedure leaves in parameter 1; the PrI, PrU and PrD variants also copy values
 * returned by the procedure back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cartao_log_retorno;

/**
 * Abstract, so a concrete subclass supplies anything ServicoDAO still needs; every method here
 * works only on Ly_cartao_log_retorno entities and on the LY_CARTAO_LOG_RETORNO table or its
 * a_AP*_LY_CARTAO_LOG_RETORNO procedures.
 */
public abstract class ServicoCartaoLogRetornoDAOBase extends ServicoDAO<Ly_cartao_log_retorno> {

	/**
	 * The name is returned in upper case, matching the procedure names built from it below, so a
	 * rename must be made in every prepareCall string as well.
	 */
	public String getTabela() {
		return "LY_CARTAO_LOG_RETORNO";
	}

	/**
	 * Builds a fresh list on every call, so callers may modify the result without affecting later
	 * calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna, in
	 * the same order the procedures receive the fields (parameters 2 to 18).
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// The sizes given here (100, 20 or 50) are repeated as literals in validarTamanhoCampos;
		// changing one without the other lets a value pass validation that the column definition
		// says is too long, or the reverse.
		DataMap numerodocumento = new DataMap();
				numerodocumento.put("nomeColuna","NUMERODOCUMENTO");
				numerodocumento.put("tipoColuna","varchar");
				numerodocumento.put("tamanhoColuna",100);
				listaColunas.add(numerodocumento);
		
		DataMap transacaoaprovada = new DataMap();
				transacaoaprovada.put("nomeColuna","TRANSACAOAPROVADA");
				// The only column whose type is T_CODIGO rather than varchar; it still has a size
				// of 20, and validarTamanhoCampos checks it as a plain string length.
				transacaoaprovada.put("tipoColuna","T_CODIGO");
				transacaoaprovada.put("tamanhoColuna",20);
				listaColunas.add(transacaoaprovada);
		
		DataMap resultadosolicitacaoaprovacao = new DataMap();
				resultadosolicitacaoaprovacao.put("nomeColuna","RESULTADOSOLICITACAOAPROVACAO");
				resultadosolicitacaoaprovacao.put("tipoColuna","varchar");
				resultadosolicitacaoaprovacao.put("tamanhoColuna",100);
				listaColunas.add(resultadosolicitacaoaprovacao);
		
		DataMap transacao = new DataMap();
				transacao.put("nomeColuna","TRANSACAO");
				transacao.put("tipoColuna","varchar");
				transacao.put("tamanhoColuna",50);
				listaColunas.add(transacao);
		
		DataMap cartaomascarado = new DataMap();
				cartaomascarado.put("nomeColuna","CARTAOMASCARADO");
				cartaomascarado.put("tipoColuna","varchar");
				cartaomascarado.put("tamanhoColuna",50);
				listaColunas.add(cartaomascarado);
		
		DataMap codigoautorizacao = new DataMap();
				codigoautorizacao.put("nomeColuna","CODIGOAUTORIZACAO");
				codigoautorizacao.put("tipoColuna","varchar");
				codigoautorizacao.put("tamanhoColuna",20);
				listaColunas.add(codigoautorizacao);
		
		DataMap numerosequencialunico = new DataMap();
				numerosequencialunico.put("nomeColuna","NUMEROSEQUENCIALUNICO");
				numerosequencialunico.put("tipoColuna","varchar");
				numerosequencialunico.put("tamanhoColuna",50);
				listaColunas.add(numerosequencialunico);
		
		DataMap comprovanteadministradora = new DataMap();
				comprovanteadministradora.put("nomeColuna","COMPROVANTEADMINISTRADORA");
				comprovanteadministradora.put("tipoColuna","varchar");
				comprovanteadministradora.put("tamanhoColuna",20);
				listaColunas.add(comprovanteadministradora);
		
		DataMap nacionalidadeemissor = new DataMap();
				nacionalidadeemissor.put("nomeColuna","NACIONALIDADEEMISSOR");
				nacionalidadeemissor.put("tipoColuna","varchar");
				nacionalidadeemissor.put("tamanhoColuna",20);
				listaColunas.add(nacionalidadeemissor);
		
		DataMap resultadoavs = new DataMap();
				resultadoavs.put("nomeColuna","RESULTADOAVS");
				resultadoavs.put("tipoColuna","varchar");
				resultadoavs.put("tamanhoColuna",50);
				listaColunas.add(resultadoavs);
		
		DataMap enderecoavs = new DataMap();
				enderecoavs.put("nomeColuna","ENDERECOAVS");
				enderecoavs.put("tipoColuna","varchar");
				enderecoavs.put("tamanhoColuna",50);
				listaColunas.add(enderecoavs);
		
		DataMap endereco = new DataMap();
				endereco.put("nomeColuna","ENDERECO");
				endereco.put("tipoColuna","varchar");
				endereco.put("tamanhoColuna",50);
				listaColunas.add(endereco);
		
		DataMap numero = new DataMap();
				numero.put("nomeColuna","NUMERO");
				numero.put("tipoColuna","varchar");
				numero.put("tamanhoColuna",50);
				listaColunas.add(numero);
		
		DataMap complemento = new DataMap();
				complemento.put("nomeColuna","COMPLEMENTO");
				complemento.put("tipoColuna","varchar");
				complemento.put("tamanhoColuna",50);
				listaColunas.add(complemento);
		
		DataMap cep = new DataMap();
				cep.put("nomeColuna","CEP");
				cep.put("tipoColuna","varchar");
				cep.put("tamanhoColuna",50);
				listaColunas.add(cep);
		
		DataMap cmdfinalizarcompra = new DataMap();
				cmdfinalizarcompra.put("nomeColuna","CMDFINALIZARCOMPRA");
				cmdfinalizarcompra.put("tipoColuna","varchar");
				cmdfinalizarcompra.put("tamanhoColuna",100);
				listaColunas.add(cmdfinalizarcompra);
		
		DataMap numerocontrolerede = new DataMap();
				numerocontrolerede.put("nomeColuna","NUMEROCONTROLEREDE");
				numerocontrolerede.put("tipoColuna","varchar");
				numerocontrolerede.put("tamanhoColuna",100);
				listaColunas.add(numerocontrolerede);
		
		// The list holds 17 entries, one per entity field that the procedures receive.
		return listaColunas;
	}

	/**
	 * Resolves a message key to display text. For a known key it asks MensagemLyceum first and
	 * uses that result only when it differs from the key itself, which is taken to mean a
	 * translation exists; otherwise it returns the built-in Portuguese text. A null chave throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.campo.numerodocumento.nao.informado")) {
			// MensagemLyceum.get is called twice, once to compare and once to return, so both
			// calls must give the same text for the comparison to match the value returned.
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Campo numerodocumento não informado.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.numerodocumento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo numerodocumento não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.transacaoaprovada.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo transacaoaprovada não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.resultadosolicitacaoaprovacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo resultadosolicitacaoaprovacao não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.transacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo transacao não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.cartaomascarado.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo cartaomascarado não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.codigoautorizacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo codigoautorizacao não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.numerosequencialunico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo numerosequencialunico não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.comprovanteadministradora.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo comprovanteadministradora não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.nacionalidadeemissor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo nacionalidadeemissor não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.resultadoavs.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo resultadoavs não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.enderecoavs.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo enderecoavs não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.endereco.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo endereco não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.numero.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo numero não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.complemento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo complemento não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.cep.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo cep não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.cmdfinalizarcompra.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo cmdfinalizarcompra não permitido.";
		}else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.numerocontrolerede.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "Tamanho do campo numerocontrolerede não permitido.";
		} else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.cartaologretorno.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "CartaoLogRetorno não cadastrado.";
		} else if (chave.equals("lyceum.ly_cartao_log_retorno.cadastro.cartaologretorno.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);
			return "CartaoLogRetorno já cadastrado.";
		}
		// An unknown key comes back unchanged, so a mistyped key shows the raw key string to the
		// user rather than failing.
		return chave;
	}

	/**
	 * Only numerodocumento is required; every other field may be null or empty. The validaIdentity
	 * flag does not change what is checked here.
	 */
	protected void validarNull(Ly_cartao_log_retorno entidade, boolean validaIdentity) {
		// The exception message comes from getErrorMessage, so its text may be a MensagemLyceum
		// translation rather than the fallback literal.
		if (Validacoes.ehNullOuVazio(entidade.getNumerodocumento())) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.campo.numerodocumento.nao.informado"));
	}

	/**
	 * Checks each field in column order and throws on the first one that is too long, so a row
	 * with several oversized values reports only the earliest. Null fields are skipped. For
	 * example, a 100-character numerodocumento passes and a 101-character one fails.
	 */
	protected void validarTamanhoCampos(Ly_cartao_log_retorno entidade) {
		// The null test must come first: without it, length() on a null field would throw
		// NullPointerException instead of letting the optional field through.
		if ((entidade.getNumerodocumento() != null) && (entidade.getNumerodocumento().length() > 100)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.numerodocumento.nao.permitido"));
		if ((entidade.getTransacaoaprovada() != null) && (entidade.getTransacaoaprovada().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.transacaoaprovada.nao.permitido"));
		if ((entidade.getResultadosolicitacaoaprovacao() != null) && (entidade.getResultadosolicitacaoaprovacao().length() > 100)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.resultadosolicitacaoaprovacao.nao.permitido"));
		if ((entidade.getTransacao() != null) && (entidade.getTransacao().length() > 50)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.transacao.nao.permitido"));
		if ((entidade.getCartaomascarado() != null) && (entidade.getCartaomascarado().length() > 50)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.cartaomascarado.nao.permitido"));
		if ((entidade.getCodigoautorizacao() != null) && (entidade.getCodigoautorizacao().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.codigoautorizacao.nao.permitido"));
		if ((entidade.getNumerosequencialunico() != null) && (entidade.getNumerosequencialunico().length() > 50)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.numerosequencialunico.nao.permitido"));
		if ((entidade.getComprovanteadministradora() != null) && (entidade.getComprovanteadministradora().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.comprovanteadministradora.nao.permitido"));
		if ((entidade.getNacionalidadeemissor() != null) && (entidade.getNacionalidadeemissor().length() > 20)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.nacionalidadeemissor.nao.permitido"));
		if ((entidade.getResultadoavs() != null) && (entidade.getResultadoavs().length() > 50)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.resultadoavs.nao.permitido"));
		if ((entidade.getEnderecoavs() != null) && (entidade.getEnderecoavs().length() > 50)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.enderecoavs.nao.permitido"));
		if ((entidade.getEndereco() != null) && (entidade.getEndereco().length() > 50)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.endereco.nao.permitido"));
		if ((entidade.getNumero() != null) && (entidade.getNumero().length() > 50)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.numero.nao.permitido"));
		if ((entidade.getComplemento() != null) && (entidade.getComplemento().length() > 50)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.complemento.nao.permitido"));
		if ((entidade.getCep() != null) && (entidade.getCep().length() > 50)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.cep.nao.permitido"));
		if ((entidade.getCmdfinalizarcompra() != null) && (entidade.getCmdfinalizarcompra().length() > 100)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.cmdfinalizarcompra.nao.permitido"));
		if ((entidade.getNumerocontrolerede() != null) && (entidade.getNumerocontrolerede().length() > 100)) throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.tamanho.campo.numerocontrolerede.nao.permitido"));
	}

	/**
	 * Chooses the entity to check from the operation. For INSERCAO only the new row exists, for
	 * REMOCAO only the old one, and for ALTERACAO both are checked, new first. Any other
	 * OperacaoDAO value checks nothing.
	 */
	@Override
	protected void validarCampos(Ly_cartao_log_retorno entidadeVelha, Ly_cartao_log_retorno entidadeNova, OperacaoDAO operacao) {
		// Null checks run before size checks for each entity, so a missing numerodocumento is
		// reported before any length problem.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// For a removal the old row is validated too, so a stored row whose numerodocumento is
			// missing or over 100 characters cannot be removed through this path.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Because the new row is checked before the old one, an update whose new values are
			// bad reports that error even if the old row is also invalid.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the primary key against the repository for each operation: a removal needs an
	 * existing key, an insertion must not reuse one, and an update may not point at a key that is
	 * absent.
	 */
	@Override
	protected void validarPrimaryKey(Ly_cartao_log_retorno entidadeVelha, Ly_cartao_log_retorno entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.REMOCAO ) {
			// A null key fails a removal outright; the || short-circuit makes sure existePK is
			// never asked about a null key.
			if ( ( entidadeVelha.getPK() == null ) || ( !getRepositorio().existePK(entidadeVelha.getPK(), Ly_cartao_log_retorno.class) ) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.cartaologretorno.nao.cadastrado"));
			}
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			// Unlike removal, a null key on the new row skips this check, so an update with no key
			// set passes validarPrimaryKey.
			if ( ( entidadeNova.getPK() != null ) && ( !getRepositorio().existePK(entidadeNova.getPK(), Ly_cartao_log_retorno.class) ) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.cartaologretorno.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// A null key on insertion also passes, leaving key assignment to later steps; only a
			// non-null key that existePK reports as present is refused as already registered.
			if ( ( entidadeNova.getPK() != null ) && ( getRepositorio().existePK(entidadeNova.getPK(), Ly_cartao_log_retorno.class) ) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_cartao_log_retorno.cadastro.cartaologretorno.ja.cadastrado"));
			}
		}
	}
	/**
	 * Runs a_APrI_LY_CARTAO_LOG_RETORNO, if it exists, before an insertion. It sends the row's 17
	 * fields and reads them all back, so the procedure can change the row before it is stored.
	 */
	@Override
	protected String executePrI( Ly_cartao_log_retorno entidade ) {
		// Returns null, not an empty string, when the procedure is absent, which lets a caller
		// tell whether a procedure was run at all.
		if (!this.existeEP("a_APrI_LY_CARTAO_LOG_RETORNO")) return null;
		// The connection belongs to the repository and is not closed here; only the statement is
		// closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// The call has 18 placeholders: one for the error text plus one per field.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CARTAO_LOG_RETORNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Position 1 is both input and output: it is sent as null and the procedure writes its
			// error text back there. Positions 2 to 18 carry the 17 fields in the same order as
			// getDefinicaoColunas, so adding or moving a column means renumbering every call in
			// this class.
			// Setting null before registering the output sends no error text into the procedure.
			stmt.setString(1,null);
		
			//statement set
			stmt.setString(2,entidade.getNumerodocumento());
			stmt.setString(3,entidade.getTransacaoaprovada());
			stmt.setString(4,entidade.getResultadosolicitacaoaprovacao());
			stmt.setString(5,entidade.getTransacao());
			stmt.setString(6,entidade.getCartaomascarado());
			stmt.setString(7,entidade.getCodigoautorizacao());
			stmt.setString(8,entidade.getNumerosequencialunico());
			stmt.setString(9,entidade.getComprovanteadministradora());
			stmt.setString(10,entidade.getNacionalidadeemissor());
			stmt.setString(11,entidade.getResultadoavs());
			stmt.setString(12,entidade.getEnderecoavs());
			stmt.setString(13,entidade.getEndereco());
			stmt.setString(14,entidade.getNumero());
			stmt.setString(15,entidade.getComplemento());
			stmt.setString(16,entidade.getCep());
			stmt.setString(17,entidade.getCmdfinalizarcompra());
			stmt.setString(18,entidade.getNumerocontrolerede());
			//statement register
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Registering positions 2 to 18 as outputs makes each field an in/out parameter, which
			// is what allows the values to be copied back into the entity after execute.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);

			// Any error raised by the procedure surfaces as an SQLException and goes to the catch
			// block below; the entity is then left untouched.
			stmt.execute();

			// Whatever the procedure writes to position 1 becomes the return value, and it may be
			// null if the procedure leaves it unset.
			erro = stmt.getString(1);
		
			// Every field is overwritten with the value the procedure returned, including null, so
			// a procedure that does not echo a field back clears it on the entity.
			entidade.setNumerodocumento(stmt.getString(2));
			entidade.setTransacaoaprovada(stmt.getString(3));
			entidade.setResultadosolicitacaoaprovacao(stmt.getString(4));
			entidade.setTransacao(stmt.getString(5));
			entidade.setCartaomascarado(stmt.getString(6));
			entidade.setCodigoautorizacao(stmt.getString(7));
			entidade.setNumerosequencialunico(stmt.getString(8));
			entidade.setComprovanteadministradora(stmt.getString(9));
			entidade.setNacionalidadeemissor(stmt.getString(10));
			entidade.setResultadoavs(stmt.getString(11));
			entidade.setEnderecoavs(stmt.getString(12));
			entidade.setEndereco(stmt.getString(13));
			entidade.setNumero(stmt.getString(14));
			entidade.setComplemento(stmt.getString(15));
			entidade.setCep(stmt.getString(16));
			entidade.setCmdfinalizarcompra(stmt.getString(17));
			entidade.setNumerocontrolerede(stmt.getString(18));

		} catch (SQLException e) {
			// Any SQLException is rethrown as TechneApplicationException built from the message
			// text alone, so the SQL error code and the original exception are not passed on.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
		// The empty string set at the start is never returned: the try either assigns the
		// procedure's output or the catch throws.
		return erro;
	}
	
	/**
	 * Runs a_APoI_LY_CARTAO_LOG_RETORNO, if it exists, after an insertion. It passes the same 17
	 * fields as executePrI but registers only position 1, so the procedure can report an error but
	 * cannot change the entity.
	 */
	@Override
	protected String executePoI( Ly_cartao_log_retorno entidade ) {
		if (!this.existeEP("a_APoI_LY_CARTAO_LOG_RETORNO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same parameter order as executePrI: error text at 1, then the fields at 2 to 18 in
		// column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CARTAO_LOG_RETORNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
		
			//statement set
			stmt.setString(2,entidade.getNumerodocumento());
			stmt.setString(3,entidade.getTransacaoaprovada());
			stmt.setString(4,entidade.getResultadosolicitacaoaprovacao());
			stmt.setString(5,entidade.getTransacao());
			stmt.setString(6,entidade.getCartaomascarado());
			stmt.setString(7,entidade.getCodigoautorizacao());
			stmt.setString(8,entidade.getNumerosequencialunico());
			stmt.setString(9,entidade.getComprovanteadministradora());
			stmt.setString(10,entidade.getNacionalidadeemissor());
			stmt.setString(11,entidade.getResultadoavs());
			stmt.setString(12,entidade.getEnderecoavs());
			stmt.setString(13,entidade.getEndereco());
			stmt.setString(14,entidade.getNumero());
			stmt.setString(15,entidade.getComplemento());
			stmt.setString(16,entidade.getCep());
			stmt.setString(17,entidade.getCmdfinalizarcompra());
			stmt.setString(18,entidade.getNumerocontrolerede());
			//statement register
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Fields 2 to 18 are plain inputs here, so nothing is read back after execute except
			// the error text.
			stmt.execute();

			// The result is whatever text the procedure puts in position 1; the entity is not
			// modified by this method.
			erro = stmt.getString(1);
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
		return erro;
	}

	
	/**
	 * Runs a_APrU_LY_CARTAO_LOG_RETORNO, if it exists, before an update. Note the argument order:
	 * the method takes the new entity first, but the call sends the old values before the new
	 * ones.
	 */
	@Override
	protected String executePrU(Ly_cartao_log_retorno entidadeNova, Ly_cartao_log_retorno entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_CARTAO_LOG_RETORNO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 35 placeholders: error text at 1, the 17 old values at 2 to 18 and the 17 new values at
		// 19 to 35. A field in column position k goes to k+1 for the old row and to k+18 for the
		// new row; cep, the 15th column, goes to 16 and 33.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CARTAO_LOG_RETORNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
		
			//statement set
			stmt.setString(2,entidadeVelha.getNumerodocumento());
			stmt.setString(3,entidadeVelha.getTransacaoaprovada());
			stmt.setString(4,entidadeVelha.getResultadosolicitacaoaprovacao());
			stmt.setString(5,entidadeVelha.getTransacao());
			stmt.setString(6,entidadeVelha.getCartaomascarado());
			stmt.setString(7,entidadeVelha.getCodigoautorizacao());
			stmt.setString(8,entidadeVelha.getNumerosequencialunico());
			stmt.setString(9,entidadeVelha.getComprovanteadministradora());
			stmt.setString(10,entidadeVelha.getNacionalidadeemissor());
			stmt.setString(11,entidadeVelha.getResultadoavs());
			stmt.setString(12,entidadeVelha.getEnderecoavs());
			stmt.setString(13,entidadeVelha.getEndereco());
			stmt.setString(14,entidadeVelha.getNumero());
			stmt.setString(15,entidadeVelha.getComplemento());
			stmt.setString(16,entidadeVelha.getCep());
			stmt.setString(17,entidadeVelha.getCmdfinalizarcompra());
			stmt.setString(18,entidadeVelha.getNumerocontrolerede());
			// New values begin at 19, directly after the 17 old values; adding a column shifts
			// every new-value index by one as well as the old ones.
			stmt.setString(19,entidadeNova.getNumerodocumento());
			stmt.setString(20,entidadeNova.getTransacaoaprovada());
			stmt.setString(21,entidadeNova.getResultadosolicitacaoaprovacao());
			stmt.setString(22,entidadeNova.getTransacao());
			stmt.setString(23,entidadeNova.getCartaomascarado());
			stmt.setString(24,entidadeNova.getCodigoautorizacao());
			stmt.setString(25,entidadeNova.getNumerosequencialunico());
			stmt.setString(26,entidadeNova.getComprovanteadministradora());
			stmt.setString(27,entidadeNova.getNacionalidadeemissor());
			stmt.setString(28,entidadeNova.getResultadoavs());
			stmt.setString(29,entidadeNova.getEnderecoavs());
			stmt.setString(30,entidadeNova.getEndereco());
			stmt.setString(31,entidadeNova.getNumero());
			stmt.setString(32,entidadeNova.getComplemento());
			stmt.setString(33,entidadeNova.getCep());
			stmt.setString(34,entidadeNova.getCmdfinalizarcompra());
			stmt.setString(35,entidadeNova.getNumerocontrolerede());
			//statement register
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Only the new-value positions are registered as outputs; the old values at 2 to 18
			// stay input-only, so the procedure can adjust the row being written but not the old
			// row passed in.
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.VARCHAR);
			stmt.registerOutParameter(21, Types.VARCHAR);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.registerOutParameter(34, Types.VARCHAR);
			stmt.registerOutParameter(35, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		
			// Copies positions 19 to 35 into entidadeNova, overwriting every field, with null
			// where the procedure returned none; entidadeVelha is never modified.
			entidadeNova.setNumerodocumento(stmt.getString(19));
			entidadeNova.setTransacaoaprovada(stmt.getString(20));
			entidadeNova.setResultadosolicitacaoaprovacao(stmt.getString(21));
			entidadeNova.setTransacao(stmt.getString(22));
			entidadeNova.setCartaomascarado(stmt.getString(23));
			entidadeNova.setCodigoautorizacao(stmt.getString(24));
			entidadeNova.setNumerosequencialunico(stmt.getString(25));
			entidadeNova.setComprovanteadministradora(stmt.getString(26));
			entidadeNova.setNacionalidadeemissor(stmt.getString(27));
			entidadeNova.setResultadoavs(stmt.getString(28));
			entidadeNova.setEnderecoavs(stmt.getString(29));
			entidadeNova.setEndereco(stmt.getString(30));
			entidadeNova.setNumero(stmt.getString(31));
			entidadeNova.setComplemento(stmt.getString(32));
			entidadeNova.setCep(stmt.getString(33));
			entidadeNova.setCmdfinalizarcompra(stmt.getString(34));
			entidadeNova.setNumerocontrolerede(stmt.getString(35));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
		// As in the other procedures, the return value is the text from position 1, and an
		// exception is thrown instead of returning when the call fails.
		return erro;
	}
	

	/**
	 * Runs a_APoU_LY_CARTAO_LOG_RETORNO, if it exists, after an update, with the same 35-parameter
	 * layout as executePrU but with only position 1 as output, so neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_cartao_log_retorno entidadeNova, Ly_cartao_log_retorno entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_CARTAO_LOG_RETORNO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Position layout matches executePrU exactly: old row at 2 to 18 and new row at 19 to 35,
		// so both procedures must keep the same signature.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CARTAO_LOG_RETORNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
		
			//statement set
			stmt.setString(2,entidadeVelha.getNumerodocumento());
			stmt.setString(3,entidadeVelha.getTransacaoaprovada());
			stmt.setString(4,entidadeVelha.getResultadosolicitacaoaprovacao());
			stmt.setString(5,entidadeVelha.getTransacao());
			stmt.setString(6,entidadeVelha.getCartaomascarado());
			stmt.setString(7,entidadeVelha.getCodigoautorizacao());
			stmt.setString(8,entidadeVelha.getNumerosequencialunico());
			stmt.setString(9,entidadeVelha.getComprovanteadministradora());
			stmt.setString(10,entidadeVelha.getNacionalidadeemissor());
			stmt.setString(11,entidadeVelha.getResultadoavs());
			stmt.setString(12,entidadeVelha.getEnderecoavs());
			stmt.setString(13,entidadeVelha.getEndereco());
			stmt.setString(14,entidadeVelha.getNumero());
			stmt.setString(15,entidadeVelha.getComplemento());
			stmt.setString(16,entidadeVelha.getCep());
			stmt.setString(17,entidadeVelha.getCmdfinalizarcompra());
			stmt.setString(18,entidadeVelha.getNumerocontrolerede());
			stmt.setString(19,entidadeNova.getNumerodocumento());
			stmt.setString(20,entidadeNova.getTransacaoaprovada());
			stmt.setString(21,entidadeNova.getResultadosolicitacaoaprovacao());
			stmt.setString(22,entidadeNova.getTransacao());
			stmt.setString(23,entidadeNova.getCartaomascarado());
			stmt.setString(24,entidadeNova.getCodigoautorizacao());
			stmt.setString(25,entidadeNova.getNumerosequencialunico());
			stmt.setString(26,entidadeNova.getComprovanteadministradora());
			stmt.setString(27,entidadeNova.getNacionalidadeemissor());
			stmt.setString(28,entidadeNova.getResultadoavs());
			stmt.setString(29,entidadeNova.getEnderecoavs());
			stmt.setString(30,entidadeNova.getEndereco());
			stmt.setString(31,entidadeNova.getNumero());
			stmt.setString(32,entidadeNova.getComplemento());
			stmt.setString(33,entidadeNova.getCep());
			stmt.setString(34,entidadeNova.getCmdfinalizarcompra());
			stmt.setString(35,entidadeNova.getNumerocontrolerede());
			//statement register
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// Only the error text is read; none of the 34 field parameters are registered as
			// outputs here.
			erro = stmt.getString(1);
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
		return erro;
	}
	
	/**
	 * Runs a_APrD_LY_CARTAO_LOG_RETORNO, if it exists, before a removal. Like executePrI, it
	 * registers all 17 fields as in/out and writes them back into the entity it was given.
	 */
	@Override
	protected String executePrD( Ly_cartao_log_retorno entidade ) {
		if (!this.existeEP("a_APrD_LY_CARTAO_LOG_RETORNO")) return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 18 placeholders in the same order as the insert procedures: error text first, then the
		// row's fields in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CARTAO_LOG_RETORNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
		
			//statement set
			stmt.setString(2,entidade.getNumerodocumento());
			stmt.setString(3,entidade.getTransacaoaprovada());
			stmt.setString(4,entidade.getResultadosolicitacaoaprovacao());
			stmt.setString(5,entidade.getTransacao());
			stmt.setString(6,entidade.getCartaomascarado());
			stmt.setString(7,entidade.getCodigoautorizacao());
			stmt.setString(8,entidade.getNumerosequencialunico());
			stmt.setString(9,entidade.getComprovanteadministradora());
			stmt.setString(10,entidade.getNacionalidadeemissor());
			stmt.setString(11,entidade.getResultadoavs());
			stmt.setString(12,entidade.getEnderecoavs());
			stmt.setString(13,entidade.getEndereco());
			stmt.setString(14,entidade.getNumero());
			stmt.setString(15,entidade.getComplemento());
			stmt.setString(16,entidade.getCep());
			stmt.setString(17,entidade.getCmdfinalizarcompra());
			stmt.setString(18,entidade.getNumerocontrolerede());
			//statement register
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Making the fields in/out here lets the procedure return values for the row being
			// removed; they are read back below.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
		
			// Every field of the entity is replaced by what the procedure returned, so code that
			// uses this entity after the call sees those values rather than the ones it passed in.
			entidade.setNumerodocumento(stmt.getString(2));
			entidade.setTransacaoaprovada(stmt.getString(3));
			entidade.setResultadosolicitacaoaprovacao(stmt.getString(4));
			entidade.setTransacao(stmt.getString(5));
			entidade.setCartaomascarado(stmt.getString(6));
			entidade.setCodigoautorizacao(stmt.getString(7));
			entidade.setNumerosequencialunico(stmt.getString(8));
			entidade.setComprovanteadministradora(stmt.getString(9));
			entidade.setNacionalidadeemissor(stmt.getString(10));
			entidade.setResultadoavs(stmt.getString(11));
			entidade.setEnderecoavs(stmt.getString(12));
			entidade.setEndereco(stmt.getString(13));
			entidade.setNumero(stmt.getString(14));
			entidade.setComplemento(stmt.getString(15));
			entidade.setCep(stmt.getString(16));
			entidade.setCmdfinalizarcompra(stmt.getString(17));
			entidade.setNumerocontrolerede(stmt.getString(18));

		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
		return erro;
	}

	/**
	 * Runs a_APoD_LY_CARTAO_LOG_RETORNO, if it exists, after a removal, sending the 17 field
	 * values as inputs only and leaving the entity unchanged.
	 */
	@Override
	protected String executePoD( Ly_cartao_log_retorno entidade ) {
		if (!this.existeEP("a_APoD_LY_CARTAO_LOG_RETORNO")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Same 18-parameter order as executePrD, so the procedure receives the row exactly as it
		// was passed in to this method.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CARTAO_LOG_RETORNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1,null);
		
			//statement set
			stmt.setString(2,entidade.getNumerodocumento());
			stmt.setString(3,entidade.getTransacaoaprovada());
			stmt.setString(4,entidade.getResultadosolicitacaoaprovacao());
			stmt.setString(5,entidade.getTransacao());
			stmt.setString(6,entidade.getCartaomascarado());
			stmt.setString(7,entidade.getCodigoautorizacao());
			stmt.setString(8,entidade.getNumerosequencialunico());
			stmt.setString(9,entidade.getComprovanteadministradora());
			stmt.setString(10,entidade.getNacionalidadeemissor());
			stmt.setString(11,entidade.getResultadoavs());
			stmt.setString(12,entidade.getEnderecoavs());
			stmt.setString(13,entidade.getEndereco());
			stmt.setString(14,entidade.getNumero());
			stmt.setString(15,entidade.getComplemento());
			stmt.setString(16,entidade.getCep());
			stmt.setString(17,entidade.getCmdfinalizarcompra());
			stmt.setString(18,entidade.getNumerocontrolerede());
			//statement register
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			// The only output read is the error text at position 1, which may be null when the
			// procedure reports nothing.
			erro = stmt.getString(1);
		
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
			
		// Returns the procedure's error text to the caller; this method does not interpret it or
		// throw on it.
		return erro;
	}
}
