/*
 * Checks and runs writes to the LY_COBRANCA_JUDICIAL table. It describes the table's fourteen
 * columns and validates an entity's required fields, lengths and decimal precision, its primary
 * key and its two parent references. It also calls optional database procedures around each
 * insert, update and delete. Every failed check throws a LyceumException whose text comes from
 * getErrorMessage, which prefers a MensagemLyceum translation and falls back to built-in
 * Portuguese text. The PrI, PrU and PrD procedure calls copy their output parameters back into the
 * entity, while the PoI, PoU and PoD calls return only an error string and leave the entities as
 * they were.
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
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_cobranca_judicial;

/**
 * Typed on Ly_cobranca_judicial. The validation hooks and procedure hooks below override
 * ServicoDAO methods, and each validation hook receives an OperacaoDAO value that decides whether
 * the old entity, the new one or both are examined.
 */
public abstract class ServicoCobrancaJudicialDAOBase extends ServicoDAO<Ly_cobranca_judicial> {
	/**
	 * Matches the suffix of every procedure name called below, such as
	 * a_APrI_LY_COBRANCA_JUDICIAL, and the table that getDefinicaoColunas describes.
	 */
	public String getTabela() {
		return "LY_COBRANCA_JUDICIAL";
	}

	/**
	 * Builds a new list on each call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The column order matches parameters 2 to 15 of every procedure
	 * call below. The sizes match the limits enforced in validarTamanhoCampos: 10, 50, 50, 40 and
	 * 20, then 10 for each decimal, 4000, and 1 for each flag.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// COBRANCA is required by validarNull and is the value looked up in LY_COBRANCA by
		// validarForeignKeyFkLyCobraJudLyCobranca.
		DataMap cobranca = new DataMap();
		cobranca.put("nomeColuna", "COBRANCA");
		cobranca.put("tipoColuna", "T_NUMERO");
		cobranca.put("tamanhoColuna", 10);
		listaColunas.add(cobranca);
		
		DataMap vara = new DataMap();
		vara.put("nomeColuna", "VARA");
		vara.put("tipoColuna", "T_ALFAMEDIUM");
		vara.put("tamanhoColuna", 50);
		listaColunas.add(vara);
		
		DataMap num_processo = new DataMap();
		num_processo.put("nomeColuna", "NUM_PROCESSO");
		num_processo.put("tipoColuna", "T_ALFAMEDIUM");
		num_processo.put("tamanhoColuna", 50);
		listaColunas.add(num_processo);
		
		DataMap tipo_acao = new DataMap();
		tipo_acao.put("nomeColuna", "TIPO_ACAO");
		tipo_acao.put("tipoColuna", "varchar");
		tipo_acao.put("tamanhoColuna", 40);
		listaColunas.add(tipo_acao);
		
		// MANTENEDORA may be null, but a non-null value must exist as
		// LY_INSTITUICAO.OUTRA_FACULDADE when it is inserted or changed.
		DataMap mantenedora = new DataMap();
		mantenedora.put("nomeColuna", "MANTENEDORA");
		mantenedora.put("tipoColuna", "T_CODIGO");
		mantenedora.put("tamanhoColuna", 20);
		listaColunas.add(mantenedora);
		
		// For the three decimal columns the size 10 is a digit count, checked as BigDecimal
		// precision after rounding to two decimal places.
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO");
		valor.put("tamanhoColuna", 10);
		listaColunas.add(valor);
		
		DataMap custas = new DataMap();
		custas.put("nomeColuna", "CUSTAS");
		custas.put("tipoColuna", "T_DECIMAL_MEDIO");
		custas.put("tamanhoColuna", 10);
		listaColunas.add(custas);
		
		DataMap honorarios = new DataMap();
		honorarios.put("nomeColuna", "HONORARIOS");
		honorarios.put("tipoColuna", "T_DECIMAL_MEDIO");
		honorarios.put("tamanhoColuna", 10);
		listaColunas.add(honorarios);
		
		DataMap detalhes_proc = new DataMap();
		detalhes_proc.put("nomeColuna", "DETALHES_PROC");
		detalhes_proc.put("tipoColuna", "varchar");
		detalhes_proc.put("tamanhoColuna", 4000);
		listaColunas.add(detalhes_proc);
		
		// The four T_SIMNAO flags are one character each, and all four are required by
		// validarNull.
		DataMap desent_cheque = new DataMap();
		desent_cheque.put("nomeColuna", "DESENT_CHEQUE");
		desent_cheque.put("tipoColuna", "T_SIMNAO");
		desent_cheque.put("tamanhoColuna", 1);
		listaColunas.add(desent_cheque);
		
		DataMap acao_suspensa = new DataMap();
		acao_suspensa.put("nomeColuna", "ACAO_SUSPENSA");
		acao_suspensa.put("tipoColuna", "T_SIMNAO");
		acao_suspensa.put("tamanhoColuna", 1);
		listaColunas.add(acao_suspensa);
		
		DataMap acao_extinta = new DataMap();
		acao_extinta.put("nomeColuna", "ACAO_EXTINTA");
		acao_extinta.put("tipoColuna", "T_SIMNAO");
		acao_extinta.put("tamanhoColuna", 1);
		listaColunas.add(acao_extinta);
		
		DataMap retirada_spc = new DataMap();
		retirada_spc.put("nomeColuna", "RETIRADA_SPC");
		retirada_spc.put("tipoColuna", "T_SIMNAO");
		retirada_spc.put("tamanhoColuna", 1);
		listaColunas.add(retirada_spc);
		
		// DATA_PROTOCOLO may be null; it reaches the procedures as a java.sql.Timestamp built from
		// its getTime() value.
		DataMap data_protocolo = new DataMap();
		data_protocolo.put("nomeColuna", "DATA_PROTOCOLO");
		data_protocolo.put("tipoColuna", "T_DATA");
		data_protocolo.put("tamanhoColuna", 23);
		listaColunas.add(data_protocolo);
		
		return listaColunas;
	}
	

	/**
	 * Resolves a message key to display text. Each known key has a branch that asks MensagemLyceum
	 * for a translation and uses it only when it differs from the key itself. Otherwise the branch
	 * returns its hard-coded Portuguese text. chave must not be null, because the very first test
	 * calls chave.equals on it.
	 */
	public String getErrorMessage(String chave) {
		// Keys of the form .campo.X.nao.informado are raised by validarNull, and keys containing
		// .tamanho.campo. are raised by validarTamanhoCampos.
		if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.campo.cobranca.nao.informado")) {
			// On a hit, MensagemLyceum.get is called twice, once to compare and once to return;
			// every branch below repeats this pattern.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo cobranca não informado.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.cobranca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo cobranca não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.vara.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo vara não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.num_processo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_processo não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.tipo_acao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_acao não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.mantenedora.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo mantenedora não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo valor não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo valor não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.custas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo custas não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.precisao.campo.custas.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo custas não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.honorarios.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo honorarios não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.precisao.campo.honorarios.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Precisão do campo honorarios não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.detalhes_proc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo detalhes_proc não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.campo.desent_cheque.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo desent_cheque não informado.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.desent_cheque.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo desent_cheque não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.campo.acao_suspensa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo acao_suspensa não informado.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.acao_suspensa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo acao_suspensa não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.campo.acao_extinta.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo acao_extinta não informado.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.acao_extinta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo acao_extinta não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.campo.retirada_spc.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo retirada_spc não informado.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.retirada_spc.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo retirada_spc não permitido.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.cobrancajudicial.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "CobrancaJudicial não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.cobrancajudicial.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "CobrancaJudicial já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.cobrancajudicial")) {
			// This key and the three after it never appear literally in the checks. The
			// foreign-key validators assemble them from the operation name, so renaming them here
			// would leave those messages falling through to the raw key.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Cobranca associado a CobrancaJudicial.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.alteracao.nao.permitida.nao.existe.cobranca.associado.a.cobrancajudicial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Cobranca associado a CobrancaJudicial.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.cobrancajudicial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Instituicao associado a CobrancaJudicial.";
		}
		else if (chave.equals("lyceum.ly_cobranca_judicial.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.cobrancajudicial")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Instituicao associado a CobrancaJudicial.";
		}
		else {
			// Unknown keys come back unchanged, so a key with no branch reaches the user as the
			// raw key string.
			return chave;
		}
	}

	/**
	 * Checks the five required fields in a fixed order (cobranca, desent_cheque, acao_suspensa,
	 * acao_extinta, retirada_spc). It throws on the first one that Validacoes.ehNullOuVazio flags,
	 * so each call reports at most one missing field.
	 */
	protected void validarNull(Ly_cobranca_judicial entidade, boolean validaIdentity) {
		// cobranca is tested first, so an entity missing every required field reports only
		// cobranca.
		if (Validacoes.ehNullOuVazio(entidade.getCobranca())) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.campo.cobranca.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDesent_cheque())) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.campo.desent_cheque.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAcao_suspensa())) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.campo.acao_suspensa.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAcao_extinta())) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.campo.acao_extinta.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getRetirada_spc())) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.campo.retirada_spc.nao.informado"));
	}

	/**
	 * Rejects values too large for their columns and throws on the first violation in column
	 * order. Strings are measured in Java chars. Null fields are skipped here, leaving required
	 * fields to validarNull.
	 */
	protected void validarTamanhoCampos(Ly_cobranca_judicial entidade) {
		// The numeric key is measured by its decimal text: 1234567890 (10 characters) passes,
		// while 12345678901 (11) fails. A minus sign counts as a character.
		if (entidade.getCobranca() != null && entidade.getCobranca().toString().length() > 10) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.cobranca.nao.permitido"));
		if (entidade.getVara() != null && entidade.getVara().length() > 50) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.vara.nao.permitido"));
		if (entidade.getNum_processo() != null && entidade.getNum_processo().length() > 50) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.num_processo.nao.permitido"));
		if (entidade.getTipo_acao() != null && entidade.getTipo_acao().length() > 40) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.tipo_acao.nao.permitido"));
		if (entidade.getMantenedora() != null && entidade.getMantenedora().length() > 20) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.mantenedora.nao.permitido"));
		
		// The same local variable is reused for valor, custas and honorarios, and each block
		// reloads it from the entity before testing.
		BigDecimal number = entidade.getValor();
		if (!Validacoes.ehNullOuVazio(number)) {
			// Rounding to two places HALF_UP and then dropping trailing zeros means only
			// significant digits count. For example, 12345678.905 becomes 12345678.91 (precision
			// 10, accepted), and 123456789.456 becomes 123456789.46 (precision 11, rejected).
			// 1000.00 becomes 1E+3, with precision 1.
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			// The rounded copy is used only for this test; the entity keeps its original value, so
			// the procedures receive the unrounded number.
			if (number != null && number.precision() > 10) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.valor.nao.permitido"));
		}
		
		number = entidade.getCustas();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.custas.nao.permitido"));
		}
		
		number = entidade.getHonorarios();
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.honorarios.nao.permitido"));
		}
		
		// Each flag column holds one character, so any longer string is rejected.
		if (entidade.getDetalhes_proc() != null && entidade.getDetalhes_proc().length() > 4000) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.detalhes_proc.nao.permitido"));
		if (entidade.getDesent_cheque() != null && entidade.getDesent_cheque().length() > 1) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.desent_cheque.nao.permitido"));
		if (entidade.getAcao_suspensa() != null && entidade.getAcao_suspensa().length() > 1) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.acao_suspensa.nao.permitido"));
		if (entidade.getAcao_extinta() != null && entidade.getAcao_extinta().length() > 1) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.acao_extinta.nao.permitido"));
		if (entidade.getRetirada_spc() != null && entidade.getRetirada_spc().length() > 1) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.tamanho.campo.retirada_spc.nao.permitido"));
	}

	/**
	 * Chooses which entity to validate by operation. Inserts check the new entity, removals the
	 * old one, and alterations both, new first, so a bad new value is reported before a bad old
	 * one. Any other operation value passes with no checks.
	 */
	@Override
	protected void validarCampos(Ly_cobranca_judicial entidadeVelha, Ly_cobranca_judicial entidadeNova, OperacaoDAO operacao) {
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
	 * Applies primary-key rules per operation. A removal needs a non-null key that exists. An
	 * alteration fails only when the new key is non-null and missing. An insert fails only when
	 * the new key is non-null and already present, so a null key passes both insert and alteration
	 * here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_cobranca_judicial entidadeVelha, Ly_cobranca_judicial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The || short-circuit keeps existePK from being called with a null key.
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_cobranca_judicial.class)) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.cobrancajudicial.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_cobranca_judicial.class)) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.cobrancajudicial.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_cobranca_judicial.class)) throw new LyceumException(this.getErrorMessage("lyceum.ly_cobranca_judicial.cadastro.cobrancajudicial.ja.cadastrado"));
		}
	}
	
	/**
	 * Checks that a new or changed cobranca exists in LY_COBRANCA before an insert or alteration.
	 * Removals and null values trigger no lookup.
	 */
	protected void validarForeignKeyFkLyCobraJudLyCobranca(Ly_cobranca_judicial entidadeVelha, Ly_cobranca_judicial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getCobranca() == null) return;
			// On alteration an unchanged value skips the query. equals compares values, so the
			// same number held in a different object still counts as unchanged.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCobranca().equals(entidadeVelha.getCobranca())) return;

			// SELECT DISTINCT 1 yields at most one row; only whether a row exists matters. The
			// value is bound through the named :cobranca placeholder instead of being concatenated
			// into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_COBRANCA WHERE  LY_COBRANCA.COBRANCA = :cobranca ";
			
			// The map key must match the :cobranca placeholder name in the query.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cobranca", entidadeNova.getCobranca());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation. When operacao.toString() lowercases
				// to 'insercao', the key becomes
				// lyceum.ly_cobranca_judicial.cadastro.insercao.nao.permitida.nao.existe.cobranca.associado.a.cobrancajudicial,
				// which has a getErrorMessage branch. 'alteracao' matches the other branch, and
				// any other text falls through to the raw key.
				throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_cobranca_judicial.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.cobranca.associado.a.cobrancajudicial").toString()));
			}
			
		}
	}
	
	/**
	 * Follows the same pattern as the cobranca check, but the parent is an LY_INSTITUICAO row
	 * whose OUTRA_FACULDADE equals the mantenedora code.
	 */
	protected void validarForeignKeyFkLyCobraJudLyOutFac(Ly_cobranca_judicial entidadeVelha, Ly_cobranca_judicial entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getMantenedora() == null) return;
			// An unchanged mantenedora on alteration skips the lookup, exactly as with cobranca.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getMantenedora().equals(entidadeVelha.getMantenedora())) return;

			String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :mantenedora ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("mantenedora", entidadeNova.getMantenedora());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key follows the same operation-name scheme, ending in
				// instituicao.associado.a.cobrancajudicial.
				throw new LyceumException(this.getErrorMessage(new StringBuilder("lyceum.ly_cobranca_judicial.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.instituicao.associado.a.cobrancajudicial").toString()));
			}
			
		}
	}
	
	/**
	 * Runs the two parent checks in order, so a missing LY_COBRANCA parent is reported before a
	 * missing LY_INSTITUICAO parent.
	 */
	@Override
	protected void validarForeignKey(Ly_cobranca_judicial entidadeVelha, Ly_cobranca_judicial entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyCobraJudLyCobranca(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCobraJudLyOutFac(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_COBRANCA_JUDICIAL when existeEP finds it, passing the entity's fourteen
	 * column values as in/out parameters. It then copies every output back into the entity, so
	 * values changed by the procedure replace the caller's. Returns the procedure's text from
	 * parameter 1.
	 */
	@Override
	protected String executePrI(Ly_cobranca_judicial entidade) {
		
		// A missing procedure is not an error: null is returned and the entity is left untouched.
		if (!existeEP("a_APrI_LY_COBRANCA_JUDICIAL")) return null;
		
		// Only the statement is closed by the try-with-resources; the connection stays with the
		// repository.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_COBRANCA_JUDICIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			// Parameter 1 carries the error text out. Setting it to null here and registering it
			// below makes it an in/out slot that starts empty.
			stmt.setString(1, (String)null);
			// The numeric key goes in as a BigDecimal, matching the NUMERIC type registered for
			// its output below; null stays SQL NULL.
			stmt.setBigDecimal(2, entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca()) : null);
			stmt.setString(3, entidade.getVara());
			stmt.setString(4, entidade.getNum_processo());
			stmt.setString(5, entidade.getTipo_acao());
			stmt.setString(6, entidade.getMantenedora());
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setBigDecimal(8, entidade.getCustas());
			stmt.setBigDecimal(9, entidade.getHonorarios());
			stmt.setString(10, entidade.getDetalhes_proc());
			stmt.setString(11, entidade.getDesent_cheque());
			stmt.setString(12, entidade.getAcao_suspensa());
			stmt.setString(13, entidade.getAcao_extinta());
			stmt.setString(14, entidade.getRetirada_spc());
			// The date is sent as a Timestamp with the same millisecond value; null stays SQL
			// NULL.
			stmt.setTimestamp(15, entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null);
			
			// Registering outputs on parameters already set turns each one into an in/out
			// parameter. The SQL types line up with the getters used after execute: NUMERIC with
			// getLong, DECIMAL with getBigDecimal, CHAR and VARCHAR with getString, and TIMESTAMP
			// with getTimestamp.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
		    stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			stmt.registerOutParameter(12, java.sql.Types.CHAR);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.CHAR);
			stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
			
		    // Output values can be read only after execute returns.
		    stmt.execute();
			
			// getString returns null when the procedure leaves parameter 1 as SQL NULL.
			erro = stmt.getString(1);
			// getLong returns 0 for SQL NULL, so a procedure that nulls the key leaves the entity
			// with 0 rather than null.
			entidade.setCobranca(stmt.getLong(2));
			entidade.setVara(stmt.getString(3));
			entidade.setNum_processo(stmt.getString(4));
			entidade.setTipo_acao(stmt.getString(5));
			entidade.setMantenedora(stmt.getString(6));
			entidade.setValor(stmt.getBigDecimal(7));
			entidade.setCustas(stmt.getBigDecimal(8));
			entidade.setHonorarios(stmt.getBigDecimal(9));
			entidade.setDetalhes_proc(stmt.getString(10));
			entidade.setDesent_cheque(stmt.getString(11));
			entidade.setAcao_suspensa(stmt.getString(12));
			entidade.setAcao_extinta(stmt.getString(13));
			entidade.setRetirada_spc(stmt.getString(14));
			// The date goes in through setTimestamp and comes back through getTimestamp, so the
			// entity receives a java.sql.Timestamp.
			entidade.setData_protocolo(stmt.getTimestamp(15));
			
			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its vendor error code, becomes a
			// TechneApplicationException carrying only its message text.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_COBRANCA_JUDICIAL with the same fifteen-parameter layout as executePrI. Only
	 * parameter 1 is registered as output, so the entity is sent as input and never changed. The
	 * result is that parameter's text, or null when the procedure does not exist.
	 */
	@Override
	protected String executePoI(Ly_cobranca_judicial entidade) {
		
		if (!existeEP("a_APoI_LY_COBRANCA_JUDICIAL")) return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_COBRANCA_JUDICIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, (String)null);
			stmt.setBigDecimal(2, entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca()) : null);
			stmt.setString(3, entidade.getVara());
			stmt.setString(4, entidade.getNum_processo());
			stmt.setString(5, entidade.getTipo_acao());
			stmt.setString(6, entidade.getMantenedora());
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setBigDecimal(8, entidade.getCustas());
			stmt.setBigDecimal(9, entidade.getHonorarios());
			stmt.setString(10, entidade.getDetalhes_proc());
			stmt.setString(11, entidade.getDesent_cheque());
			stmt.setString(12, entidade.getAcao_suspensa());
			stmt.setString(13, entidade.getAcao_extinta());
			stmt.setString(14, entidade.getRetirada_spc());
			stmt.setTimestamp(15, entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null);
			
			// Parameters 2 to 15 stay input-only here, so nothing is read back into the entity.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
		    stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_COBRANCA_JUDICIAL with twenty-nine parameters. Parameter 1 is the error
	 * text, 2 to 15 are the old values as input only, and 16 to 29 are the new values as in/out.
	 * Afterwards the new entity is overwritten from 16 to 29, and the old entity is never
	 * modified. The Java signature takes the new entity first, while the procedure receives the
	 * old values first.
	 */
	@Override
	protected String executePrU(Ly_cobranca_judicial entidadeNova, Ly_cobranca_judicial entidadeVelha) {
		
		if (!existeEP("a_APrU_LY_COBRANCA_JUDICIAL")) return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_COBRANCA_JUDICIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, (String)null);
			// Old values fill parameters 2 to 15 in the same column order as getDefinicaoColunas.
			stmt.setBigDecimal(2, entidadeVelha.getCobranca() != null ? new java.math.BigDecimal(entidadeVelha.getCobranca()) : null);
			stmt.setString(3, entidadeVelha.getVara());
			stmt.setString(4, entidadeVelha.getNum_processo());
			stmt.setString(5, entidadeVelha.getTipo_acao());
			stmt.setString(6, entidadeVelha.getMantenedora());
			stmt.setBigDecimal(7, entidadeVelha.getValor());
			stmt.setBigDecimal(8, entidadeVelha.getCustas());
			stmt.setBigDecimal(9, entidadeVelha.getHonorarios());
			stmt.setString(10, entidadeVelha.getDetalhes_proc());
			stmt.setString(11, entidadeVelha.getDesent_cheque());
			stmt.setString(12, entidadeVelha.getAcao_suspensa());
			stmt.setString(13, entidadeVelha.getAcao_extinta());
			stmt.setString(14, entidadeVelha.getRetirada_spc());
			stmt.setTimestamp(15, entidadeVelha.getData_protocolo() != null ? new java.sql.Timestamp(entidadeVelha.getData_protocolo().getTime()) : null);
			// New values fill parameters 16 to 29, offset by 14 from their old counterparts; for
			// example, new vara is 17 and old vara is 3.
			stmt.setBigDecimal(16, entidadeNova.getCobranca() != null ? new java.math.BigDecimal(entidadeNova.getCobranca()) : null);
			stmt.setString(17, entidadeNova.getVara());
			stmt.setString(18, entidadeNova.getNum_processo());
			stmt.setString(19, entidadeNova.getTipo_acao());
			stmt.setString(20, entidadeNova.getMantenedora());
			stmt.setBigDecimal(21, entidadeNova.getValor());
			stmt.setBigDecimal(22, entidadeNova.getCustas());
			stmt.setBigDecimal(23, entidadeNova.getHonorarios());
			stmt.setString(24, entidadeNova.getDetalhes_proc());
			stmt.setString(25, entidadeNova.getDesent_cheque());
			stmt.setString(26, entidadeNova.getAcao_suspensa());
			stmt.setString(27, entidadeNova.getAcao_extinta());
			stmt.setString(28, entidadeNova.getRetirada_spc());
			stmt.setTimestamp(29, entidadeNova.getData_protocolo() != null ? new java.sql.Timestamp(entidadeNova.getData_protocolo().getTime()) : null);
			
			// Only parameter 1 and the new-value block are outputs; 2 to 15 stay input-only, which
			// is why the old entity gets nothing back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
		    stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(22, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(23, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.CHAR);
			stmt.registerOutParameter(26, java.sql.Types.CHAR);
			stmt.registerOutParameter(27, java.sql.Types.CHAR);
			stmt.registerOutParameter(28, java.sql.Types.CHAR);
			stmt.registerOutParameter(29, java.sql.Types.TIMESTAMP);
			
		    stmt.execute();
			
			erro = stmt.getString(1);
			// As in executePrI, an SQL NULL key comes back as 0 through getLong.
			entidadeNova.setCobranca(stmt.getLong(16));
			entidadeNova.setVara(stmt.getString(17));
			entidadeNova.setNum_processo(stmt.getString(18));
			entidadeNova.setTipo_acao(stmt.getString(19));
			entidadeNova.setMantenedora(stmt.getString(20));
			entidadeNova.setValor(stmt.getBigDecimal(21));
			entidadeNova.setCustas(stmt.getBigDecimal(22));
			entidadeNova.setHonorarios(stmt.getBigDecimal(23));
			entidadeNova.setDetalhes_proc(stmt.getString(24));
			entidadeNova.setDesent_cheque(stmt.getString(25));
			entidadeNova.setAcao_suspensa(stmt.getString(26));
			entidadeNova.setAcao_extinta(stmt.getString(27));
			entidadeNova.setRetirada_spc(stmt.getString(28));
			entidadeNova.setData_protocolo(stmt.getTimestamp(29));
			
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoU_LY_COBRANCA_JUDICIAL with the same old-then-new layout as executePrU, but only
	 * parameter 1 is an output, so neither entity changes. Returns that text, or null when the
	 * procedure is absent.
	 */
	@Override
	protected String executePoU(Ly_cobranca_judicial entidadeNova, Ly_cobranca_judicial entidadeVelha) {
		
		if (!existeEP("a_APoU_LY_COBRANCA_JUDICIAL")) return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_COBRANCA_JUDICIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, (String)null);
			stmt.setBigDecimal(2, entidadeVelha.getCobranca() != null ? new java.math.BigDecimal(entidadeVelha.getCobranca()) : null);
			stmt.setString(3, entidadeVelha.getVara());
			stmt.setString(4, entidadeVelha.getNum_processo());
			stmt.setString(5, entidadeVelha.getTipo_acao());
			stmt.setString(6, entidadeVelha.getMantenedora());
			stmt.setBigDecimal(7, entidadeVelha.getValor());
			stmt.setBigDecimal(8, entidadeVelha.getCustas());
			stmt.setBigDecimal(9, entidadeVelha.getHonorarios());
			stmt.setString(10, entidadeVelha.getDetalhes_proc());
			stmt.setString(11, entidadeVelha.getDesent_cheque());
			stmt.setString(12, entidadeVelha.getAcao_suspensa());
			stmt.setString(13, entidadeVelha.getAcao_extinta());
			stmt.setString(14, entidadeVelha.getRetirada_spc());
			stmt.setTimestamp(15, entidadeVelha.getData_protocolo() != null ? new java.sql.Timestamp(entidadeVelha.getData_protocolo().getTime()) : null);
			stmt.setBigDecimal(16, entidadeNova.getCobranca() != null ? new java.math.BigDecimal(entidadeNova.getCobranca()) : null);
			stmt.setString(17, entidadeNova.getVara());
			stmt.setString(18, entidadeNova.getNum_processo());
			stmt.setString(19, entidadeNova.getTipo_acao());
			stmt.setString(20, entidadeNova.getMantenedora());
			stmt.setBigDecimal(21, entidadeNova.getValor());
			stmt.setBigDecimal(22, entidadeNova.getCustas());
			stmt.setBigDecimal(23, entidadeNova.getHonorarios());
			stmt.setString(24, entidadeNova.getDetalhes_proc());
			stmt.setString(25, entidadeNova.getDesent_cheque());
			stmt.setString(26, entidadeNova.getAcao_suspensa());
			stmt.setString(27, entidadeNova.getAcao_extinta());
			stmt.setString(28, entidadeNova.getRetirada_spc());
			stmt.setTimestamp(29, entidadeNova.getData_protocolo() != null ? new java.sql.Timestamp(entidadeNova.getData_protocolo().getTime()) : null);
			
			// Registering only parameter 1 leaves parameters 2 to 29 input-only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
		    stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	/**
	 * Calls a_APrD_LY_COBRANCA_JUDICIAL with the entity being removed, using the executePrI
	 * layout. It copies parameters 2 to 15 back into that entity, so the procedure can alter the
	 * values the caller holds. Returns the text from parameter 1, or null if the procedure is
	 * absent.
	 */
	@Override
	protected String executePrD(Ly_cobranca_judicial entidade) {
		
		if (!existeEP("a_APrD_LY_COBRANCA_JUDICIAL")) return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_COBRANCA_JUDICIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, (String)null);
			stmt.setBigDecimal(2, entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca()) : null);
			stmt.setString(3, entidade.getVara());
			stmt.setString(4, entidade.getNum_processo());
			stmt.setString(5, entidade.getTipo_acao());
			stmt.setString(6, entidade.getMantenedora());
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setBigDecimal(8, entidade.getCustas());
			stmt.setBigDecimal(9, entidade.getHonorarios());
			stmt.setString(10, entidade.getDetalhes_proc());
			stmt.setString(11, entidade.getDesent_cheque());
			stmt.setString(12, entidade.getAcao_suspensa());
			stmt.setString(13, entidade.getAcao_extinta());
			stmt.setString(14, entidade.getRetirada_spc());
			stmt.setTimestamp(15, entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null);
			
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
		    stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
		    stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			stmt.registerOutParameter(12, java.sql.Types.CHAR);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.CHAR);
			stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
			
		    stmt.execute();
			
			erro = stmt.getString(1);
			// An SQL NULL key is returned as 0 here too.
			entidade.setCobranca(stmt.getLong(2));
			entidade.setVara(stmt.getString(3));
			entidade.setNum_processo(stmt.getString(4));
			entidade.setTipo_acao(stmt.getString(5));
			entidade.setMantenedora(stmt.getString(6));
			entidade.setValor(stmt.getBigDecimal(7));
			entidade.setCustas(stmt.getBigDecimal(8));
			entidade.setHonorarios(stmt.getBigDecimal(9));
			entidade.setDetalhes_proc(stmt.getString(10));
			entidade.setDesent_cheque(stmt.getString(11));
			entidade.setAcao_suspensa(stmt.getString(12));
			entidade.setAcao_extinta(stmt.getString(13));
			entidade.setRetirada_spc(stmt.getString(14));
			entidade.setData_protocolo(stmt.getTimestamp(15));
			
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoD_LY_COBRANCA_JUDICIAL with the removed entity's values as input only. Only the
	 * text in parameter 1 comes back, and null is returned when the procedure does not exist.
	 */
	@Override
	protected String executePoD(Ly_cobranca_judicial entidade) {
		
		if (!existeEP("a_APoD_LY_COBRANCA_JUDICIAL")) return null;
		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_COBRANCA_JUDICIAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, (String)null);
			stmt.setBigDecimal(2, entidade.getCobranca() != null ? new java.math.BigDecimal(entidade.getCobranca()) : null);
			stmt.setString(3, entidade.getVara());
			stmt.setString(4, entidade.getNum_processo());
			stmt.setString(5, entidade.getTipo_acao());
			stmt.setString(6, entidade.getMantenedora());
			stmt.setBigDecimal(7, entidade.getValor());
			stmt.setBigDecimal(8, entidade.getCustas());
			stmt.setBigDecimal(9, entidade.getHonorarios());
			stmt.setString(10, entidade.getDetalhes_proc());
			stmt.setString(11, entidade.getDesent_cheque());
			stmt.setString(12, entidade.getAcao_suspensa());
			stmt.setString(13, entidade.getAcao_extinta());
			stmt.setString(14, entidade.getRetirada_spc());
			stmt.setTimestamp(15, entidade.getData_protocolo() != null ? new java.sql.Timestamp(entidade.getData_protocolo().getTime()) : null);
			
			// With only parameter 1 registered, the entity is not read back after the call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
		    stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			// Any SQLException is wrapped the same way as in the other procedure calls: only the
			// message text survives.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
