/*
 * Supplies the Ly_bolsa-specific metadata, validation rules and stored-procedure calls for rows of
 * table LY_BOLSA on top of the generic ServicoDAO. The validation hooks work in layers:
 * validarCampos checks required fields and sizes, and validarPrimaryKey and validarForeignKey ask
 * the repository whether matching rows exist. validarReferencias refuses a removal while
 * LY_BENEFICIO_ALUNO or LY_ITEM_LANC rows use the same aluno and num_bolsa pair. Every failed
 * check throws LyceumException with text from getErrorMessage, which prefers a MensagemLyceum
 * entry and otherwise uses built-in Portuguese text. The six execute methods call an optional
 * procedure only when existeEP finds it, binding the 25 columns in getDefinicaoColunas order; the
 * PrI, PrU and PrD variants copy the procedure's outputs back into the entity, while the Po
 * variants read only the error text in parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_bolsa;

/**
 * Abstract, so it is used through a subclass; the type argument binds every hook below to Ly_bolsa
 * entities.
 */
public abstract class ServicoBolsaDAOBase extends
						ServicoDAO<Ly_bolsa> {
	
	/**
	 * Retorna nome da tabela
	 * @return nome da tabela
	 */
	public String getTabela() {
		// Names only this class's own table; the foreign-key and reference checks below name the
		// other tables directly in their SQL strings.
		return "LY_BOLSA";
	}
	
	/**
	 * Retorna a definicao das colunas da tabela. Cada definicao deve conter
	 * <ul>
	 * <li>nomeColuna => nome da coluna na tabela</li>
	 * <li>tipoColuna => tipo de dado da coluna</li>
	 * <li>tamanhoColuna => tamanho que a coluna suporta para ser validada a quantidade de digitos do registro a ser inserido/alterado.</li>
	 * </ul> 
	 * @return lista de Map's contendo a definicao de cada uma das colunas da tabela.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// A new list is built on each call, so a caller may change it without affecting later
		// calls. The 25 entries follow the same column order as parameters 2 to 26 of the
		// single-entity procedure calls, so adding a column means updating both places together.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		// This size of 20 matches the limit that validarTamanhoCampos enforces on aluno; the two
		// are kept separately and must be changed together.
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);
		DataMap num_bolsa = new DataMap();
		num_bolsa.put("nomeColuna", "NUM_BOLSA");
		num_bolsa.put("tipoColuna", "T_NUMERO");
		// For this numeric column the size counts characters of the number's printed form:
		// 1234567890 has 10 characters and passes validarTamanhoCampos, while 12345678901 has 11
		// and is rejected.
		num_bolsa.put("tamanhoColuna", 10);
		listaColunas.add(num_bolsa);
		DataMap tipo_bolsa = new DataMap();
		tipo_bolsa.put("nomeColuna", "TIPO_BOLSA");
		tipo_bolsa.put("tipoColuna", "T_CODIGO");
		tipo_bolsa.put("tamanhoColuna", 20);
		listaColunas.add(tipo_bolsa);
		DataMap perc_valor = new DataMap();
		perc_valor.put("nomeColuna", "PERC_VALOR");
		perc_valor.put("tipoColuna", "T_TIPO_TAXA");
		// Although the type is a rate type, validarTamanhoCampos treats perc_valor as a string and
		// rejects it only when it is longer than 15 characters.
		perc_valor.put("tamanhoColuna", 15);
		listaColunas.add(perc_valor);
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		// For VALOR, 14 is a precision limit, meaning total significant digits after rounding to 6
		// decimals, not a character count; see the worked example in validarTamanhoCampos.
		valor.put("tamanhoColuna", 14);
		listaColunas.add(valor);
		DataMap motivo = new DataMap();
		motivo.put("nomeColuna", "MOTIVO");
		motivo.put("tipoColuna", "T_ALFAMEDIUM");
		// Sizes of 50 for MOTIVO, ENTIDADE and OBS match the string-length limits in
		// validarTamanhoCampos.
		motivo.put("tamanhoColuna", 50);
		listaColunas.add(motivo);
		DataMap dtini = new DataMap();
		dtini.put("nomeColuna", "DTINI");
		dtini.put("tipoColuna", "T_DATA");
		// The size 23 of the date columns is only metadata here; validarTamanhoCampos has no
		// length rule for any date field.
		dtini.put("tamanhoColuna", 23);
		listaColunas.add(dtini);
		DataMap dtfim = new DataMap();
		dtfim.put("nomeColuna", "DTFIM");
		dtfim.put("tipoColuna", "T_DATA");
		dtfim.put("tamanhoColuna", 23);
		listaColunas.add(dtfim);
		DataMap entidade = new DataMap();
		entidade.put("nomeColuna", "ENTIDADE");
		entidade.put("tipoColuna", "T_ALFAMEDIUM");
		entidade.put("tamanhoColuna", 50);
		listaColunas.add(entidade);
		DataMap mesini = new DataMap();
		mesini.put("nomeColuna", "MESINI");
		mesini.put("tipoColuna", "T_MES");
		// Month columns allow two printed characters: validarTamanhoCampos compares the length of
		// the value's toString, so 12 passes and a three-character value is rejected; this class
		// checks only that length.
		mesini.put("tamanhoColuna", 2);
		listaColunas.add(mesini);
		DataMap mesfim = new DataMap();
		mesfim.put("nomeColuna", "MESFIM");
		mesfim.put("tipoColuna", "T_MES");
		mesfim.put("tamanhoColuna", 2);
		listaColunas.add(mesfim);
		DataMap anoini = new DataMap();
		anoini.put("nomeColuna", "ANOINI");
		anoini.put("tipoColuna", "T_ANO");
		// Year columns allow four printed characters, so 2024 passes the size check and 10000 is
		// rejected with the anoini or anofim size message.
		anoini.put("tamanhoColuna", 4);
		listaColunas.add(anoini);
		DataMap anofim = new DataMap();
		anofim.put("nomeColuna", "ANOFIM");
		anofim.put("tipoColuna", "T_ANO");
		anofim.put("tamanhoColuna", 4);
		listaColunas.add(anofim);
		DataMap data_bolsa = new DataMap();
		data_bolsa.put("nomeColuna", "DATA_BOLSA");
		data_bolsa.put("tipoColuna", "T_DATA");
		data_bolsa.put("tamanhoColuna", 23);
		listaColunas.add(data_bolsa);
		DataMap data_alt = new DataMap();
		data_alt.put("nomeColuna", "DATA_ALT");
		data_alt.put("tipoColuna", "T_DATA");
		data_alt.put("tamanhoColuna", 23);
		listaColunas.add(data_alt);
		DataMap data_cancel = new DataMap();
		data_cancel.put("nomeColuna", "DATA_CANCEL");
		data_cancel.put("tipoColuna", "T_DATA");
		data_cancel.put("tamanhoColuna", 23);
		listaColunas.add(data_cancel);
		DataMap motivo_cancel = new DataMap();
		motivo_cancel.put("nomeColuna", "MOTIVO_CANCEL");
		motivo_cancel.put("tipoColuna", "T_ALFALARGE");
		// MOTIVO_CANCEL is the only column with a limit of 100 characters, matching its check in
		// validarTamanhoCampos.
		motivo_cancel.put("tamanhoColuna", 100);
		listaColunas.add(motivo_cancel);
		DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "T_ALFAMEDIUM");
		obs.put("tamanhoColuna", 50);
		listaColunas.add(obs);
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		// The five FL_FIELD columns all share the 2000-character limit also enforced in
		// validarTamanhoCampos.
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		// SERVICO is also a foreign key: validarForeignKeyFkLyBolsaServico looks it up in
		// LY_TABELA_SERVICOS.
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);
		DataMap bolsa_promocao = new DataMap();
		bolsa_promocao.put("nomeColuna", "BOLSA_PROMOCAO");
		bolsa_promocao.put("tipoColuna", "T_NUMERO");
		// BOLSA_PROMOCAO is checked both for printed length here and for existence in
		// LY_BOLSA_PROMOCAO.ID_BOLSA_PROMOCAO by validarForeignKeyLyBolsaLyBolsaPromocaoFk.
		bolsa_promocao.put("tamanhoColuna", 10);
		listaColunas.add(bolsa_promocao);
		return listaColunas;
	}
	
	/**
	 * Obtem a mensagem identificada por <code>chave</code>
	 * @param chave
	 * @return uma string contendo a mensagem
	 */
	public String getErrorMessage(String chave) {
		// The keys are compared one after another and the first match returns. For each known key,
		// MensagemLyceum.get is consulted first; when it gives back the key itself, that is taken
		// as no configured text and the built-in Portuguese sentence is used instead. A null chave
		// throws NullPointerException on this first equals call.
		if (chave.equals("lyceum.ly_bolsa.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo aluno n\u00e3o informado.";
			}
		}
		// Size messages follow the pattern
		// lyceum.ly_bolsa.cadastro.tamanho.campo.<column>.nao.permitido, one per column checked in
		// validarTamanhoCampos; a new size rule needs its own branch here, or the raw key becomes
		// the exception text.
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo aluno n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.campo.num_bolsa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo num_bolsa n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.num_bolsa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_bolsa n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.campo.tipo_bolsa.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo tipo_bolsa n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.tipo_bolsa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo_bolsa n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.campo.perc_valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo perc_valor n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.perc_valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo perc_valor n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.campo.valor.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo valor n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo valor n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.precisao.campo.valor.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precis\u00e3o do campo valor n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo motivo n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.entidade.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo entidade n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.campo.mesini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo mesini n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.mesini.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo mesini n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.mesfim.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo mesfim n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.campo.anoini.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo anoini n\u00e3o informado.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.anoini.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo anoini n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.anofim.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo anofim n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.motivo_cancel.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo motivo_cancel n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.obs.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obs n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo servico n\u00e3o permitido.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.tamanho.campo.bolsa_promocao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo bolsa_promocao n\u00e3o permitido.";
			}
		}
		// The nao.cadastrado key is used by validarPrimaryKey for removal and alteration when the
		// key is missing, and ja.cadastrado for insertion when the key already exists.
		if (chave.equals("lyceum.ly_bolsa.cadastro.bolsa.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Bolsa n\u00e3o cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.bolsa.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Bolsa j\u00e1 cadastrado.";
			}
		}
		// The foreign-key checks do not pass literal keys; they build them as
		// lyceum.ly_bolsa.cadastro. plus the lower-cased operation name plus a suffix. These
		// branches match only when that lower-cased name is insercao or alteracao, for example the
		// key ending in insercao.nao.permitida.nao.existe.aluno.associado.a.bolsa.
		if (chave.equals("lyceum.ly_bolsa.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.bolsa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a Bolsa.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.bolsa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a Bolsa.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.bolsa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TabelaServicos associado a Bolsa.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.bolsa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TabelaServicos associado a Bolsa.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.insercao.nao.permitida.nao.existe.tipobolsa.associado.a.bolsa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoBolsa associado a Bolsa.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.alteracao.nao.permitida.nao.existe.tipobolsa.associado.a.bolsa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe TipoBolsa associado a Bolsa.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.insercao.nao.permitida.nao.existe.bolsapromocao.associado.a.bolsa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe BolsaPromocao associado a Bolsa.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.alteracao.nao.permitida.nao.existe.bolsapromocao.associado.a.bolsa")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe BolsaPromocao associado a Bolsa.";
			}
		}
		// The removal keys are also built from the lower-cased operation name, by
		// validarReferenceFkLyBeneficioAlunoLyBolsa and validarReferenceFkLyItemBolsaLanLyBolsa;
		// the name must lower-case to remocao for these branches to match.
		if (chave.equals("lyceum.ly_bolsa.cadastro.remocao.nao.permitida.existe.bolsa.associado.a.beneficioaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remo\u00e7\u00e3o n\u00e3o permitida: existe Bolsa associado a BeneficioAluno.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.alteracao.nao.permitida.existe.bolsa.associado.a.beneficioaluno")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: existe Bolsa associado a BeneficioAluno.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.remocao.nao.permitida.existe.bolsa.associado.a.itemlanc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remo\u00e7\u00e3o n\u00e3o permitida: existe Bolsa associado a ItemLanc.";
			}
		}
		if (chave.equals("lyceum.ly_bolsa.cadastro.alteracao.nao.permitida.existe.bolsa.associado.a.itemlanc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Altera\u00e7\u00e3o n\u00e3o permitida: existe Bolsa associado a ItemLanc.";
			}
		}
		// An unknown key is returned unchanged, so the thrown exception then carries the raw key
		// as its message instead of readable text.
		return chave;
	}
	
	/**
	 * Nao permite valores nulls para alguns campos.
	 * @param entidade
	 */
	protected void validarNull(Ly_bolsa entidade, boolean validaIdentity) {
 		// The checks run in a fixed order and the first missing value throws, so only one message
 		// is reported per call even if several fields are empty. Seven fields are required: aluno,
 		// num_bolsa, tipo_bolsa, perc_valor, valor, mesini and anoini. mesfim, anofim, the dates
 		// and the free-text fields may be left empty.
 		if (Validacoes.ehNullOuVazio(entidade.getAluno())) { 
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.campo.aluno.nao.informado"));
 		}
 		if (Validacoes.ehNullOuVazio(entidade.getNum_bolsa())) { 
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.campo.num_bolsa.nao.informado"));
 		}
 		if (Validacoes.ehNullOuVazio(entidade.getTipo_bolsa())) { 
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.campo.tipo_bolsa.nao.informado"));
 		}
 		if (Validacoes.ehNullOuVazio(entidade.getPerc_valor())) { 
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.campo.perc_valor.nao.informado"));
 		}
 		if (Validacoes.ehNullOuVazio(entidade.getValor())) { 
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.campo.valor.nao.informado"));
 		}
 		if (Validacoes.ehNullOuVazio(entidade.getMesini())) { 
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.campo.mesini.nao.informado"));
 		}
 		if (Validacoes.ehNullOuVazio(entidade.getAnoini())) { 
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.campo.anoini.nao.informado"));
 		}
 	}
	
	/**
	 * Valida o tamanho de alguns campos.
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Ly_bolsa entidade) {
 		// Each check is skipped when its field is null, so an absent optional field never fails
 		// here; required fields are enforced separately by validarNull. String fields are compared
 		// by length() against the same limits declared in getDefinicaoColunas.
 		if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.aluno.nao.permitido"));
 		}
 		// num_bolsa is measured by the length of its printed value, so a sign counts too:
 		// -123456789 is 10 characters and passes, while 12345678901 is 11 and fails.
 		if (entidade.getNum_bolsa() != null && entidade.getNum_bolsa().toString().length() > 10) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.num_bolsa.nao.permitido"));
 		}
 		if (entidade.getTipo_bolsa() != null && entidade.getTipo_bolsa().length() > 20) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.tipo_bolsa.nao.permitido"));
 		}
 		if (entidade.getPerc_valor() != null && entidade.getPerc_valor().length() > 15) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.perc_valor.nao.permitido"));
 		}
 		{
 			// The braces limit the local number to this block so its rounded value does not leak
 			// into the checks that follow.
 			BigDecimal number = entidade.getValor();
 			if (!Validacoes.ehNullOuVazio(number)) {
 				// valor is rounded to 6 decimals with HALF_UP, then trailing zeros are removed
 				// before precision counts significant digits. Example: 123456789.1234567 becomes
 				// 123456789.123457, precision 15, and is rejected; 12345678.1234567 becomes
 				// 12345678.123457, precision 14, and passes. Because zeros are stripped on the
 				// integer side as well, 1000000 becomes 1E+6 with precision 1.
 				number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
 				if (number != null && number.precision() > 14) {
 					throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.valor.nao.permitido"));
 				}
 			}
 		}
 		// Text fields from motivo down to servico are plain length checks against their column
 		// sizes; the first one over its limit throws and the rest are not examined.
 		if (entidade.getMotivo() != null && entidade.getMotivo().length() > 50) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.motivo.nao.permitido"));
 		}
 		if (entidade.getEntidade() != null && entidade.getEntidade().length() > 50) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.entidade.nao.permitido"));
 		}
 		// Month and year values are checked by the length of their printed form, not by numeric
 		// range, so a month of 99 passes here.
 		if (entidade.getMesini() != null && entidade.getMesini().toString().length() > 2) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.mesini.nao.permitido"));
 		}
 		if (entidade.getMesfim() != null && entidade.getMesfim().toString().length() > 2) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.mesfim.nao.permitido"));
 		}
 		if (entidade.getAnoini() != null && entidade.getAnoini().toString().length() > 4) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.anoini.nao.permitido"));
 		}
 		if (entidade.getAnofim() != null && entidade.getAnofim().toString().length() > 4) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.anofim.nao.permitido"));
 		}
 		if (entidade.getMotivo_cancel() != null && entidade.getMotivo_cancel().length() > 100) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.motivo_cancel.nao.permitido"));
 		}
 		if (entidade.getObs() != null && entidade.getObs().length() > 50) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.obs.nao.permitido"));
 		}
 		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
 		}
 		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
 		}
 		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
 		}
 		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
 		}
 		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
 		}
 		if (entidade.getServico() != null && entidade.getServico().length() > 20) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.servico.nao.permitido"));
 		}
 		// bolsa_promocao uses the same printed-length rule as num_bolsa, with the limit of 10
 		// characters.
 		if (entidade.getBolsa_promocao() != null && entidade.getBolsa_promocao().toString().length() > 10) {
 			throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.tamanho.campo.bolsa_promocao.nao.permitido"));
 		}
 	}
	
	/**
	 * Chooses which entity to check by operation: insertion checks only the new entity, removal
	 * only the old one, and alteration checks the new one first and then the old one, so the new
	 * entity's error is the one reported. Any other operation value performs no check. The entity
	 * being checked must not be null, since both helpers read its getters directly.
	 */
	@Override
	protected void validarCampos(Ly_bolsa entidadeVelha,
			Ly_bolsa entidadeNova, OperacaoDAO operacao) {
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
	 * Removal requires the old entity to have a key that exists in the repository; a null key also
	 * counts as not registered. Alteration rejects a non-null new key that does not exist but lets
	 * a null key pass. Insertion rejects a non-null key that already exists, and a null key
	 * passes. Other operations are not checked.
	 */
	@Override
	protected void validarPrimaryKey(Ly_bolsa entidadeVelha, Ly_bolsa entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_bolsa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.bolsa.nao.cadastrado"));

			} 
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_bolsa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.bolsa.nao.cadastrado"));

			} 
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_bolsa.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_bolsa.cadastro.bolsa.ja.cadastrado"));

			} 
		}
	}
		
	/**
	 * Metodo que valida a foreign key do aluno, verificando se o valor
	 * existe na tabela LY_ALUNO.
	 */
	protected void validarForeignKeyFkLyBolsaAlBolsaLyAluno(Ly_bolsa entidadeVelha, Ly_bolsa entidadeNova, OperacaoDAO operacao) {
		// Runs only for insertion and alteration. A null aluno passes immediately. On alteration,
		// an aluno equal to the old value skips the query, so unchanged rows cost no lookup; here
		// entidadeVelha must be non-null or this comparison throws NullPointerException.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// se o dominio for nulo, passou na validacao
			if (entidadeNova.getAluno() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {

 				// na alteracao, so valida quando o valor foi alterado
				return;
			}
			
			// SELECT DISTINCT 1 is used only to learn whether any LY_ALUNO row has this code; the
			// :aluno placeholder is filled from the params map by the repository.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " 
					+ " LY_ALUNO.ALUNO = :aluno ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){ 
				// The message key includes the lower-cased operation name, so an insertion yields
				// the insercao key and an alteration the alteracao key, both listed in
				// getErrorMessage.
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_bolsa.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.bolsa").toString()));
			}
		}
	}
	
	
	/**
	 * Metodo que valida a foreign key do servico, verificando se o valor
	 * existe na tabela LY_TABELA_SERVICOS.
	 */
	protected void validarForeignKeyFkLyBolsaServico(Ly_bolsa entidadeVelha, Ly_bolsa entidadeNova, OperacaoDAO operacao) {
		// Same structure as the aluno check: only insertion and alteration, null passes, and an
		// unchanged value on alteration skips the query and needs a non-null entidadeVelha.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// se o dominio for nulo, passou na validacao
			if (entidadeNova.getServico() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getServico().equals(entidadeVelha.getServico())) {

 				// na alteracao, so valida quando o valor foi alterado
				return;
			}
			
			// Existence is tested against LY_TABELA_SERVICOS.SERVICO; an absent row produces the
			// tabelaservicos message for the current operation.
			String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE " 
					+ " LY_TABELA_SERVICOS.SERVICO = :servico ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("servico", entidadeNova.getServico());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){ 
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_bolsa.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tabelaservicos.associado.a.bolsa").toString()));
			}
		}
	}
	
	
	/**
	 * Metodo que valida a foreign key do tipo de bolsa, verificando se o valor
	 * existe na tabela LY_TIPO_BOLSA.
	 */
	protected void validarForeignKeyFkLyBolsaTipobolsaLyTipo(Ly_bolsa entidadeVelha, Ly_bolsa entidadeNova, OperacaoDAO operacao) {
		// Same rules as the other foreign-key checks, applied to tipo_bolsa against LY_TIPO_BOLSA;
		// since validarNull already requires tipo_bolsa, the null shortcut is reached only when
		// this method is called without validarCampos.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// se o dominio for nulo, passou na validacao
			if (entidadeNova.getTipo_bolsa() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getTipo_bolsa().equals(entidadeVelha.getTipo_bolsa())) {

 				// na alteracao, so valida quando o valor foi alterado
				return;
			}
			
			// The lookup matches on LY_TIPO_BOLSA.TIPO_BOLSA with the value from the new entity,
			// never the old one.
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_BOLSA WHERE " 
					+ " LY_TIPO_BOLSA.TIPO_BOLSA = :tipo_bolsa ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_bolsa", entidadeNova.getTipo_bolsa());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){ 
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_bolsa.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipobolsa.associado.a.bolsa").toString()));
			}
		}
	}
	
	
	/**
	 * Metodo que valida a foreign key da bolsa promocao, verificando se o valor
	 * existe na tabela LY_BOLSA_PROMOCAO.
	 */
	protected void validarForeignKeyLyBolsaLyBolsaPromocaoFk(Ly_bolsa entidadeVelha, Ly_bolsa entidadeNova, OperacaoDAO operacao) {
		// bolsa_promocao is compared with equals, so an alteration from 7 to 7 skips the query
		// while 7 to 8 triggers it; null on the new entity always passes.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// se o dominio for nulo, passou na validacao
			if (entidadeNova.getBolsa_promocao() == null) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO 
					&& entidadeNova.getBolsa_promocao().equals(entidadeVelha.getBolsa_promocao())) {

 				// na alteracao, so valida quando o valor foi alterado
				return;
			}
			
			// The promotion reference is matched against LY_BOLSA_PROMOCAO.ID_BOLSA_PROMOCAO, a
			// column named differently from the local BOLSA_PROMOCAO field.
			String query = " SELECT DISTINCT 1 FROM LY_BOLSA_PROMOCAO WHERE " 
					+ " LY_BOLSA_PROMOCAO.ID_BOLSA_PROMOCAO = :bolsa_promocao ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("bolsa_promocao", entidadeNova.getBolsa_promocao());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){ 
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_bolsa.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.bolsapromocao.associado.a.bolsa").toString()));
			}
		}
	}
	
	
	/**
	 * Chama os metodos validar foreign key
	 */
	@Override
	protected void validarForeignKey(Ly_bolsa entidadeVelha, Ly_bolsa entidadeNova, OperacaoDAO operacao) {
			// The four checks run in this fixed order and each throws on failure, so with several
			// invalid references the aluno message is the one shown; removals fall through all
			// four without any query.
			validarForeignKeyFkLyBolsaAlBolsaLyAluno(entidadeVelha, entidadeNova, operacao);
			validarForeignKeyFkLyBolsaServico(entidadeVelha, entidadeNova, operacao);
			validarForeignKeyFkLyBolsaTipobolsaLyTipo(entidadeVelha, entidadeNova, operacao);
			validarForeignKeyLyBolsaLyBolsaPromocaoFk(entidadeVelha, entidadeNova, operacao);
	}
	
	
	
 	/**
	 * Impede a remocao da bolsa quando existe registro associado a ela
	 * na tabela LY_BENEFICIO_ALUNO.
	 */
	protected void validarReferenceFkLyBeneficioAlunoLyBolsa(Ly_bolsa entidadeVelha, Ly_bolsa entidadeNova, OperacaoDAO operacao) {
		// Only removal is checked, and only entidadeVelha is read. The row is matched on the pair
		// of num_bolsa and aluno, so a LY_BENEFICIO_ALUNO row whose BOLSA_ASSOCIADA is 5 for aluno
		// A blocks removing bolsa 5 of aluno A but not bolsa 5 of aluno B.
		if (operacao == OperacaoDAO.REMOCAO) {
				
			String query = " SELECT DISTINCT 1 FROM LY_BENEFICIO_ALUNO WHERE " 
					+ " LY_BENEFICIO_ALUNO.BOLSA_ASSOCIADA = :num_bolsa "
					+ " AND  LY_BENEFICIO_ALUNO.ALUNO = :aluno "; 
			
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("num_bolsa", entidadeVelha.getNum_bolsa());
			params.put("aluno", entidadeVelha.getAluno());
			
			
			// Here the test is inverted compared with the foreign-key checks: finding a row is the
			// failure.
			if (getRepositorio().existeRegistroSql(query.toString(), params)){ 
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_bolsa.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.bolsa.associado.a.beneficioaluno").toString()));
			}
		}
		
	}
	
 	/**
	 * Impede a remocao da bolsa quando existe registro associado a ela
	 * na tabela LY_ITEM_LANC.
	 */
	protected void validarReferenceFkLyItemBolsaLanLyBolsa(Ly_bolsa entidadeVelha, Ly_bolsa entidadeNova, OperacaoDAO operacao) {
		// Same rule for LY_ITEM_LANC, matched on its NUM_BOLSA and ALUNO columns against the old
		// entity's values.
		if (operacao == OperacaoDAO.REMOCAO) {
				
			String query = " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE " 
					+ " LY_ITEM_LANC.NUM_BOLSA = :num_bolsa "
					+ " AND  LY_ITEM_LANC.ALUNO = :aluno "; 
			
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("num_bolsa", entidadeVelha.getNum_bolsa());
			params.put("aluno", entidadeVelha.getAluno());
			
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)){ 
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_bolsa.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.bolsa.associado.a.itemlanc").toString()));
			}
		}
		
	}
	
	/**
	 * Chama os metodos de validacao das referencias a bolsa
	 */
	@Override
	protected void validarReferencias(Ly_bolsa entidadeVelha, Ly_bolsa entidadeNova, OperacaoDAO operacao) {
		// Runs the LY_BENEFICIO_ALUNO check before the LY_ITEM_LANC one, so when both tables hold
		// references the beneficioaluno message is the one reported.
		validarReferenceFkLyBeneficioAlunoLyBolsa(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyItemBolsaLanLyBolsa(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Returns null without touching the entity when the procedure is not found by existeEP;
	 * otherwise it returns whatever text the procedure leaves in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_bolsa entidade) {
			if (!existeEP("a_APrI_LY_BOLSA")) {
				return null;
			}
			
			// Only the CallableStatement is closed by the try block; the connection belongs to the
			// repository and is left open.
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			// The 26 placeholders are the error text in position 1 followed by the 25 columns in
			// getDefinicaoColunas order, positions 2 to 26.
			try (CallableStatement stmt = conn
						.prepareCall("{call a_APrI_LY_BOLSA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				// Position 1 starts as SQL NULL and is later registered as a VARCHAR output, so it
				// acts as an in-out slot for the procedure's error text.
				stmt.setString(1,null);
				
				// ALUNO
				stmt.setString(2,entidade.getAluno());
				// NUM_BOLSA
				stmt.setBigDecimal(3, entidade.getNum_bolsa() != null
						? new BigDecimal(entidade.getNum_bolsa().longValue()) : null);
				// TIPO_BOLSA
				stmt.setString(4,entidade.getTipo_bolsa());
				// PERC_VALOR
				stmt.setString(5,entidade.getPerc_valor());
				// VALOR
				stmt.setBigDecimal(6,entidade.getValor());
				// MOTIVO
				stmt.setString(7,entidade.getMotivo());
				// DTINI
				stmt.setTimestamp(8, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
				// DTFIM
				stmt.setTimestamp(9, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
				// ENTIDADE
				stmt.setString(10,entidade.getEntidade());
				// MESINI
				stmt.setBigDecimal(11, entidade.getMesini() != null
						? new BigDecimal(entidade.getMesini().byteValue()) : null);
				// MESFIM
				stmt.setBigDecimal(12, entidade.getMesfim() != null
						? new BigDecimal(entidade.getMesfim().byteValue()) : null);
				// ANOINI
				stmt.setBigDecimal(13, entidade.getAnoini() != null
						? new BigDecimal(entidade.getAnoini().shortValue()) : null);
				// ANOFIM
				stmt.setBigDecimal(14, entidade.getAnofim() != null
						? new BigDecimal(entidade.getAnofim().shortValue()) : null);
				// DATA_BOLSA
				stmt.setTimestamp(15, entidade.getData_bolsa() != null ? new java.sql.Timestamp(entidade.getData_bolsa().getTime()) : null);
				// DATA_ALT
				stmt.setTimestamp(16, entidade.getData_alt() != null ? new java.sql.Timestamp(entidade.getData_alt().getTime()) : null);
				// DATA_CANCEL
				stmt.setTimestamp(17, entidade.getData_cancel() != null ? new java.sql.Timestamp(entidade.getData_cancel().getTime()) : null);
				// MOTIVO_CANCEL
				stmt.setString(18,entidade.getMotivo_cancel());
				// OBS
				stmt.setString(19,entidade.getObs());
				// FL_FIELD_01
				stmt.setString(20,entidade.getFl_field_01());
				// FL_FIELD_02
				stmt.setString(21,entidade.getFl_field_02());
				// FL_FIELD_03
				stmt.setString(22,entidade.getFl_field_03());
				// FL_FIELD_04
				stmt.setString(23,entidade.getFl_field_04());
				// FL_FIELD_05
				stmt.setString(24,entidade.getFl_field_05());
				// SERVICO
				stmt.setString(25,entidade.getServico());
				// BOLSA_PROMOCAO
				stmt.setBigDecimal(26, entidade.getBolsa_promocao() != null
						? new BigDecimal(entidade.getBolsa_promocao().longValue()) : null);
				
				
				// Registering positions 2 to 26 as outputs as well turns every column into an
				// in-out parameter, which lets the procedure rewrite any value before it is copied
				// back into the entity.
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				
				// ALUNO
				stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
				// NUM_BOLSA
				stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
				// TIPO_BOLSA
				stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
				// PERC_VALOR
				stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
				// VALOR
				stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
				// MOTIVO
				stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
				// DTINI
				stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
				// DTFIM
				stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
				// ENTIDADE
				stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
				// MESINI
				stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
				// MESFIM
				stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
				// ANOINI
				stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
				// ANOFIM
				stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
				// DATA_BOLSA
				stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
				// DATA_ALT
				stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
				// DATA_CANCEL
				stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
				// MOTIVO_CANCEL
				stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
				// OBS
				stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
				// FL_FIELD_01
				stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
				// FL_FIELD_02
				stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
				// FL_FIELD_03
				stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
				// FL_FIELD_04
				stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
				// FL_FIELD_05
				stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
				// SERVICO
				stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
				// BOLSA_PROMOCAO
				stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
				
				
				// Once execute returns, all 25 fields of entidade are overwritten from the
				// outputs, including fields the procedure left alone, which come back as the
				// values sent in.
				stmt.execute();
				
				// Numeric outputs are read back only when getString is non-null, because JDBC
				// getLong, getByte and getShort return 0 for SQL NULL; this keeps a NULL
				// num_bolsa, month, year or bolsa_promocao as null instead of turning it into 0.
				erro = stmt.getString(1);
				
				// ALUNO
				entidade.setAluno(stmt.getString(2));
				// NUM_BOLSA
				entidade.setNum_bolsa(stmt.getString(3) != null
						? stmt.getLong(3) : null);
				// TIPO_BOLSA
				entidade.setTipo_bolsa(stmt.getString(4));
				// PERC_VALOR
				entidade.setPerc_valor(stmt.getString(5));
				// VALOR
				entidade.setValor(stmt.getBigDecimal(6));
				// MOTIVO
				entidade.setMotivo(stmt.getString(7));
				// DTINI
				entidade.setDtini(stmt.getTimestamp(8));
				// DTFIM
				entidade.setDtfim(stmt.getTimestamp(9));
				// ENTIDADE
				entidade.setEntidade(stmt.getString(10));
				// MESINI
				entidade.setMesini(stmt.getString(11) != null
						? stmt.getByte(11) : null);
				// MESFIM
				entidade.setMesfim(stmt.getString(12) != null
						? stmt.getByte(12) : null);
				// ANOINI
				entidade.setAnoini(stmt.getString(13) != null
						? stmt.getShort(13) : null);
				// ANOFIM
				entidade.setAnofim(stmt.getString(14) != null
						? stmt.getShort(14) : null);
				// DATA_BOLSA
				entidade.setData_bolsa(stmt.getTimestamp(15));
				// DATA_ALT
				entidade.setData_alt(stmt.getTimestamp(16));
				// DATA_CANCEL
				entidade.setData_cancel(stmt.getTimestamp(17));
				// MOTIVO_CANCEL
				entidade.setMotivo_cancel(stmt.getString(18));
				// OBS
				entidade.setObs(stmt.getString(19));
				// FL_FIELD_01
				entidade.setFl_field_01(stmt.getString(20));
				// FL_FIELD_02
				entidade.setFl_field_02(stmt.getString(21));
				// FL_FIELD_03
				entidade.setFl_field_03(stmt.getString(22));
				// FL_FIELD_04
				entidade.setFl_field_04(stmt.getString(23));
				// FL_FIELD_05
				entidade.setFl_field_05(stmt.getString(24));
				// SERVICO
				entidade.setServico(stmt.getString(25));
				// BOLSA_PROMOCAO
				entidade.setBolsa_promocao(stmt.getString(26) != null
						? stmt.getLong(26) : null);
				
	
			} catch (SQLException e) {
				// Whatever the error code, the SQLException becomes a TechneApplicationException
				// built from its message alone; the SQLException itself is not passed to the new
				// exception.
				if (e.getErrorCode() > 50000) {
		 			throw new TechneApplicationException(e.getMessage());
		 		}
		 		throw new TechneApplicationException(e.getMessage());
			}
			// Stays empty when the procedure raised nothing and set no text, or null if it left
			// position 1 as NULL; the caller decides what a non-empty value means.
			return erro;
		}
	
	/**
	 * Binds the same 26 parameters as executePrI, but registers only position 1 as an output, so
	 * the procedure cannot change the entity through this call.
	 */
	@Override
		protected String executePoI(Ly_bolsa entidade) {
			if (!existeEP("a_APoI_LY_BOLSA")) {
				return null;
			}
			
			// As in the other calls, only the statement is closed here; the repository keeps the
			// connection.
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt = conn
						.prepareCall("{call a_APoI_LY_BOLSA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				stmt.setString(1,null);
				
				// ALUNO
				stmt.setString(2,entidade.getAluno());
				// NUM_BOLSA
				stmt.setBigDecimal(3, entidade.getNum_bolsa() != null
						? new BigDecimal(entidade.getNum_bolsa().longValue()) : null);
				// TIPO_BOLSA
				stmt.setString(4,entidade.getTipo_bolsa());
				// PERC_VALOR
				stmt.setString(5,entidade.getPerc_valor());
				// VALOR
				stmt.setBigDecimal(6,entidade.getValor());
				// MOTIVO
				stmt.setString(7,entidade.getMotivo());
				// DTINI
				stmt.setTimestamp(8, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
				// DTFIM
				stmt.setTimestamp(9, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
				// ENTIDADE
				stmt.setString(10,entidade.getEntidade());
				// MESINI
				stmt.setBigDecimal(11, entidade.getMesini() != null
						? new BigDecimal(entidade.getMesini().byteValue()) : null);
				// MESFIM
				stmt.setBigDecimal(12, entidade.getMesfim() != null
						? new BigDecimal(entidade.getMesfim().byteValue()) : null);
				// ANOINI
				stmt.setBigDecimal(13, entidade.getAnoini() != null
						? new BigDecimal(entidade.getAnoini().shortValue()) : null);
				// ANOFIM
				stmt.setBigDecimal(14, entidade.getAnofim() != null
						? new BigDecimal(entidade.getAnofim().shortValue()) : null);
				// DATA_BOLSA
				stmt.setTimestamp(15, entidade.getData_bolsa() != null ? new java.sql.Timestamp(entidade.getData_bolsa().getTime()) : null);
				// DATA_ALT
				stmt.setTimestamp(16, entidade.getData_alt() != null ? new java.sql.Timestamp(entidade.getData_alt().getTime()) : null);
				// DATA_CANCEL
				stmt.setTimestamp(17, entidade.getData_cancel() != null ? new java.sql.Timestamp(entidade.getData_cancel().getTime()) : null);
				// MOTIVO_CANCEL
				stmt.setString(18,entidade.getMotivo_cancel());
				// OBS
				stmt.setString(19,entidade.getObs());
				// FL_FIELD_01
				stmt.setString(20,entidade.getFl_field_01());
				// FL_FIELD_02
				stmt.setString(21,entidade.getFl_field_02());
				// FL_FIELD_03
				stmt.setString(22,entidade.getFl_field_03());
				// FL_FIELD_04
				stmt.setString(23,entidade.getFl_field_04());
				// FL_FIELD_05
				stmt.setString(24,entidade.getFl_field_05());
				// SERVICO
				stmt.setString(25,entidade.getServico());
				// BOLSA_PROMOCAO
				stmt.setBigDecimal(26, entidade.getBolsa_promocao() != null
						? new BigDecimal(entidade.getBolsa_promocao().longValue()) : null);
				
	
				// Only the error text is read back; the entity keeps the values it had before the
				// call.
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
	
			} catch (SQLException e) {
				// Every SQL failure is rethrown as TechneApplicationException carrying only the
				// original message.
				if (e.getErrorCode() > 50000) {
		 			throw new TechneApplicationException(e.getMessage());
		 		}
		 		throw new TechneApplicationException(e.getMessage());
			}
			return erro;
		}

	/**
	 * Takes both versions of the row: positions 2 to 26 hold the old values and 27 to 51 the new
	 * ones, so column k of getDefinicaoColunas sits at k+1 and k+26. Example: VALOR, the fifth
	 * column, is bound at 6 for the old row and 31 for the new one.
	 */
	@Override
	protected String executePrU(Ly_bolsa entidadeNova, Ly_bolsa entidadeVelha) {
			if (!existeEP("a_APrU_LY_BOLSA")) {
				return null;
			}
			
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt = conn
						.prepareCall("{call a_APrU_LY_BOLSA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
				// Position 1 is again the in-out error slot, starting as SQL NULL.
				stmt.setString(1,null);
				
				// valores antigos
				
				stmt.setString(2,entidadeVelha.getAluno());
				
				// The old values are bound as inputs only; they are never registered as outputs,
				// so entidadeVelha is not altered by the procedure.
				stmt.setBigDecimal(3, entidadeVelha.getNum_bolsa() != null
						? new BigDecimal(entidadeVelha.getNum_bolsa().longValue()) : null);
				
				stmt.setString(4,entidadeVelha.getTipo_bolsa());
				
				stmt.setString(5,entidadeVelha.getPerc_valor());
				
				stmt.setBigDecimal(6,entidadeVelha.getValor());
				
				stmt.setString(7,entidadeVelha.getMotivo());
				
				stmt.setTimestamp(8, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
				
				stmt.setTimestamp(9, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
				
				stmt.setString(10,entidadeVelha.getEntidade());
				
				stmt.setBigDecimal(11, entidadeVelha.getMesini() != null
						? new BigDecimal(entidadeVelha.getMesini().byteValue()) : null);
				
				stmt.setBigDecimal(12, entidadeVelha.getMesfim() != null
						? new BigDecimal(entidadeVelha.getMesfim().byteValue()) : null);
				
				stmt.setBigDecimal(13, entidadeVelha.getAnoini() != null
						? new BigDecimal(entidadeVelha.getAnoini().shortValue()) : null);
				
				stmt.setBigDecimal(14, entidadeVelha.getAnofim() != null
						? new BigDecimal(entidadeVelha.getAnofim().shortValue()) : null);
				
				stmt.setTimestamp(15, entidadeVelha.getData_bolsa() != null ? new java.sql.Timestamp(entidadeVelha.getData_bolsa().getTime()) : null);
				
				stmt.setTimestamp(16, entidadeVelha.getData_alt() != null ? new java.sql.Timestamp(entidadeVelha.getData_alt().getTime()) : null);
				
				stmt.setTimestamp(17, entidadeVelha.getData_cancel() != null ? new java.sql.Timestamp(entidadeVelha.getData_cancel().getTime()) : null);
				
				stmt.setString(18,entidadeVelha.getMotivo_cancel());
				
				stmt.setString(19,entidadeVelha.getObs());
				
				stmt.setString(20,entidadeVelha.getFl_field_01());
				
				stmt.setString(21,entidadeVelha.getFl_field_02());
				
				stmt.setString(22,entidadeVelha.getFl_field_03());
				
				stmt.setString(23,entidadeVelha.getFl_field_04());
				
				stmt.setString(24,entidadeVelha.getFl_field_05());
				
				stmt.setString(25,entidadeVelha.getServico());
				
				stmt.setBigDecimal(26, entidadeVelha.getBolsa_promocao() != null
						? new BigDecimal(entidadeVelha.getBolsa_promocao().longValue()) : null);
				
				// valores novos
				
				stmt.setString(27,entidadeNova.getAluno());
				
				// From here the new entity's values are bound, each 25 positions after its old
				// counterpart, with the same Long, byte and short to BigDecimal conversions.
				stmt.setBigDecimal(28, entidadeNova.getNum_bolsa() != null
						? new BigDecimal(entidadeNova.getNum_bolsa().longValue()) : null);
				
				stmt.setString(29,entidadeNova.getTipo_bolsa());
				
				stmt.setString(30,entidadeNova.getPerc_valor());
				
				stmt.setBigDecimal(31,entidadeNova.getValor());
				
				stmt.setString(32,entidadeNova.getMotivo());
				
				// Dates are converted through getTime into java.sql.Timestamp, keeping
				// milliseconds; a null date is bound as SQL NULL.
				stmt.setTimestamp(33, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
				
				stmt.setTimestamp(34, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
				
				stmt.setString(35,entidadeNova.getEntidade());
				
				stmt.setBigDecimal(36, entidadeNova.getMesini() != null
						? new BigDecimal(entidadeNova.getMesini().byteValue()) : null);
				
				stmt.setBigDecimal(37, entidadeNova.getMesfim() != null
						? new BigDecimal(entidadeNova.getMesfim().byteValue()) : null);
				
				stmt.setBigDecimal(38, entidadeNova.getAnoini() != null
						? new BigDecimal(entidadeNova.getAnoini().shortValue()) : null);
				
				stmt.setBigDecimal(39, entidadeNova.getAnofim() != null
						? new BigDecimal(entidadeNova.getAnofim().shortValue()) : null);
				
				stmt.setTimestamp(40, entidadeNova.getData_bolsa() != null ? new java.sql.Timestamp(entidadeNova.getData_bolsa().getTime()) : null);
				
				stmt.setTimestamp(41, entidadeNova.getData_alt() != null ? new java.sql.Timestamp(entidadeNova.getData_alt().getTime()) : null);
				
				stmt.setTimestamp(42, entidadeNova.getData_cancel() != null ? new java.sql.Timestamp(entidadeNova.getData_cancel().getTime()) : null);
				
				stmt.setString(43,entidadeNova.getMotivo_cancel());
				
				stmt.setString(44,entidadeNova.getObs());
				
				stmt.setString(45,entidadeNova.getFl_field_01());
				
				stmt.setString(46,entidadeNova.getFl_field_02());
				
				stmt.setString(47,entidadeNova.getFl_field_03());
				
				stmt.setString(48,entidadeNova.getFl_field_04());
				
				stmt.setString(49,entidadeNova.getFl_field_05());
				
				stmt.setString(50,entidadeNova.getServico());
				
				stmt.setBigDecimal(51, entidadeNova.getBolsa_promocao() != null
						? new BigDecimal(entidadeNova.getBolsa_promocao().longValue()) : null);
				
	
				// Only position 1 and positions 27 to 51 are outputs, so the procedure can rewrite
				// the new row but not the old one.
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				
				// os valores novos tambem sao parametros de saida
				
				stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
				
				// Output types mirror the single-row calls: NUMERIC for the numeric columns,
				// DECIMAL for VALOR, TIMESTAMP for dates and VARCHAR for text.
				stmt.registerOutParameter(28, java.sql.Types.NUMERIC);
				
				stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(31, java.sql.Types.DECIMAL);
				
				stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(33, java.sql.Types.TIMESTAMP);
				
				stmt.registerOutParameter(34, java.sql.Types.TIMESTAMP);
				
				stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(36, java.sql.Types.NUMERIC);
				
				stmt.registerOutParameter(37, java.sql.Types.NUMERIC);
				
				stmt.registerOutParameter(38, java.sql.Types.NUMERIC);
				
				stmt.registerOutParameter(39, java.sql.Types.NUMERIC);
				
				stmt.registerOutParameter(40, java.sql.Types.TIMESTAMP);
				
				stmt.registerOutParameter(41, java.sql.Types.TIMESTAMP);
				
				stmt.registerOutParameter(42, java.sql.Types.TIMESTAMP);
				
				stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
				
				stmt.registerOutParameter(51, java.sql.Types.NUMERIC);
				
				
				// After execution every field of entidadeNova is overwritten from positions 27 to
				// 51.
				stmt.execute();
				
				// The error text is read before copying values back, so it is captured even if a
				// later getter throws and the catch turns that into TechneApplicationException.
				erro = stmt.getString(1);
				
				
				entidadeNova.setAluno(stmt.getString(27));
				
				// Reading through getString first keeps SQL NULL as null; getLong alone would give
				// 0 for a NULL num_bolsa.
				entidadeNova.setNum_bolsa(stmt.getString(28) != null
						? stmt.getLong(28) : null);
				
				entidadeNova.setTipo_bolsa(stmt.getString(29));
				
				entidadeNova.setPerc_valor(stmt.getString(30));
				
				entidadeNova.setValor(stmt.getBigDecimal(31));
				
				entidadeNova.setMotivo(stmt.getString(32));
				
				entidadeNova.setDtini(stmt.getTimestamp(33));
				
				entidadeNova.setDtfim(stmt.getTimestamp(34));
				
				entidadeNova.setEntidade(stmt.getString(35));
				
				// Months return through getByte and years through getShort, matching the byteValue
				// and shortValue conversions used when binding.
				entidadeNova.setMesini(stmt.getString(36) != null
						? stmt.getByte(36) : null);
				
				entidadeNova.setMesfim(stmt.getString(37) != null
						? stmt.getByte(37) : null);
				
				entidadeNova.setAnoini(stmt.getString(38) != null
						? stmt.getShort(38) : null);
				
				entidadeNova.setAnofim(stmt.getString(39) != null
						? stmt.getShort(39) : null);
				
				entidadeNova.setData_bolsa(stmt.getTimestamp(40));
				
				entidadeNova.setData_alt(stmt.getTimestamp(41));
				
				entidadeNova.setData_cancel(stmt.getTimestamp(42));
				
				entidadeNova.setMotivo_cancel(stmt.getString(43));
				
				entidadeNova.setObs(stmt.getString(44));
				
				entidadeNova.setFl_field_01(stmt.getString(45));
				
				entidadeNova.setFl_field_02(stmt.getString(46));
				
				entidadeNova.setFl_field_03(stmt.getString(47));
				
				entidadeNova.setFl_field_04(stmt.getString(48));
				
				entidadeNova.setFl_field_05(stmt.getString(49));
				
				entidadeNova.setServico(stmt.getString(50));
				
				// bolsa_promocao uses the same null guard as num_bolsa before getLong.
				entidadeNova.setBolsa_promocao(stmt.getString(51) != null
						? stmt.getLong(51) : null);
				
			} catch (SQLException e) {
				// As in the other calls, any SQLException is rethrown as
				// TechneApplicationException with only its message.
				if (e.getErrorCode() > 50000) {
		 			throw new TechneApplicationException(e.getMessage());
		 		}
		 		throw new TechneApplicationException(e.getMessage());
			}
			return erro;
		}
	/**
	 * Binds the same 51 parameters as executePrU but reads back only the error text, so neither
	 * entity is changed by this call.
	 */
	@Override
		protected String executePoU(Ly_bolsa entidadeNova, Ly_bolsa entidadeVelha) {
			if (!existeEP("a_APoU_LY_BOLSA")) {
				return null;
			}
			
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt = conn
						.prepareCall("{call a_APoU_LY_BOLSA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
				// Old values occupy positions 2 to 26 and new values 27 to 51, the same layout as
				// executePrU.
				stmt.setString(1,null);
				
				// valores antigos
				
				stmt.setString(2,entidadeVelha.getAluno());
				
				stmt.setBigDecimal(3, entidadeVelha.getNum_bolsa() != null
						? new BigDecimal(entidadeVelha.getNum_bolsa().longValue()) : null);
				
				stmt.setString(4,entidadeVelha.getTipo_bolsa());
				
				stmt.setString(5,entidadeVelha.getPerc_valor());
				
				stmt.setBigDecimal(6,entidadeVelha.getValor());
				
				stmt.setString(7,entidadeVelha.getMotivo());
				
				stmt.setTimestamp(8, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
				
				stmt.setTimestamp(9, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
				
				stmt.setString(10,entidadeVelha.getEntidade());
				
				stmt.setBigDecimal(11, entidadeVelha.getMesini() != null
						? new BigDecimal(entidadeVelha.getMesini().byteValue()) : null);
				
				stmt.setBigDecimal(12, entidadeVelha.getMesfim() != null
						? new BigDecimal(entidadeVelha.getMesfim().byteValue()) : null);
				
				stmt.setBigDecimal(13, entidadeVelha.getAnoini() != null
						? new BigDecimal(entidadeVelha.getAnoini().shortValue()) : null);
				
				stmt.setBigDecimal(14, entidadeVelha.getAnofim() != null
						? new BigDecimal(entidadeVelha.getAnofim().shortValue()) : null);
				
				stmt.setTimestamp(15, entidadeVelha.getData_bolsa() != null ? new java.sql.Timestamp(entidadeVelha.getData_bolsa().getTime()) : null);
				
				stmt.setTimestamp(16, entidadeVelha.getData_alt() != null ? new java.sql.Timestamp(entidadeVelha.getData_alt().getTime()) : null);
				
				stmt.setTimestamp(17, entidadeVelha.getData_cancel() != null ? new java.sql.Timestamp(entidadeVelha.getData_cancel().getTime()) : null);
				
				stmt.setString(18,entidadeVelha.getMotivo_cancel());
				
				stmt.setString(19,entidadeVelha.getObs());
				
				stmt.setString(20,entidadeVelha.getFl_field_01());
				
				stmt.setString(21,entidadeVelha.getFl_field_02());
				
				stmt.setString(22,entidadeVelha.getFl_field_03());
				
				stmt.setString(23,entidadeVelha.getFl_field_04());
				
				stmt.setString(24,entidadeVelha.getFl_field_05());
				
				stmt.setString(25,entidadeVelha.getServico());
				
				stmt.setBigDecimal(26, entidadeVelha.getBolsa_promocao() != null
						? new BigDecimal(entidadeVelha.getBolsa_promocao().longValue()) : null);
				
				// valores novos
				
				stmt.setString(27,entidadeNova.getAluno());
				
				stmt.setBigDecimal(28, entidadeNova.getNum_bolsa() != null
						? new BigDecimal(entidadeNova.getNum_bolsa().longValue()) : null);
				
				stmt.setString(29,entidadeNova.getTipo_bolsa());
				
				stmt.setString(30,entidadeNova.getPerc_valor());
				
				stmt.setBigDecimal(31,entidadeNova.getValor());
				
				stmt.setString(32,entidadeNova.getMotivo());
				
				stmt.setTimestamp(33, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
				
				stmt.setTimestamp(34, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
				
				stmt.setString(35,entidadeNova.getEntidade());
				
				stmt.setBigDecimal(36, entidadeNova.getMesini() != null
						? new BigDecimal(entidadeNova.getMesini().byteValue()) : null);
				
				stmt.setBigDecimal(37, entidadeNova.getMesfim() != null
						? new BigDecimal(entidadeNova.getMesfim().byteValue()) : null);
				
				stmt.setBigDecimal(38, entidadeNova.getAnoini() != null
						? new BigDecimal(entidadeNova.getAnoini().shortValue()) : null);
				
				stmt.setBigDecimal(39, entidadeNova.getAnofim() != null
						? new BigDecimal(entidadeNova.getAnofim().shortValue()) : null);
				
				stmt.setTimestamp(40, entidadeNova.getData_bolsa() != null ? new java.sql.Timestamp(entidadeNova.getData_bolsa().getTime()) : null);
				
				stmt.setTimestamp(41, entidadeNova.getData_alt() != null ? new java.sql.Timestamp(entidadeNova.getData_alt().getTime()) : null);
				
				stmt.setTimestamp(42, entidadeNova.getData_cancel() != null ? new java.sql.Timestamp(entidadeNova.getData_cancel().getTime()) : null);
				
				stmt.setString(43,entidadeNova.getMotivo_cancel());
				
				stmt.setString(44,entidadeNova.getObs());
				
				stmt.setString(45,entidadeNova.getFl_field_01());
				
				stmt.setString(46,entidadeNova.getFl_field_02());
				
				stmt.setString(47,entidadeNova.getFl_field_03());
				
				stmt.setString(48,entidadeNova.getFl_field_04());
				
				stmt.setString(49,entidadeNova.getFl_field_05());
				
				stmt.setString(50,entidadeNova.getServico());
				
				stmt.setBigDecimal(51, entidadeNova.getBolsa_promocao() != null
						? new BigDecimal(entidadeNova.getBolsa_promocao().longValue()) : null);
				
	
				// Only position 1 is an output here; the values in 2 to 51 are inputs only.
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
	
			} catch (SQLException e) {
				// Rethrows any SQLException as TechneApplicationException with just its message.
				if (e.getErrorCode() > 50000) {
		 			throw new TechneApplicationException(e.getMessage());
		 		}
		 		throw new TechneApplicationException(e.getMessage());
			}
			return erro;
		}
	/**
	 * Mirrors executePrI for a single entity: all 25 columns are in-out, so the procedure can
	 * rewrite the entity passed in, and null is returned when existeEP does not find the
	 * procedure.
	 */
	@Override
		protected String executePrD(Ly_bolsa entidade) {
			if (!existeEP("a_APrD_LY_BOLSA")) {
				return null;
			}
			
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt = conn
						.prepareCall("{call a_APrD_LY_BOLSA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				// Position 1 is the error-text slot, sent as SQL NULL and later read as VARCHAR.
				stmt.setString(1,null);
				
				// ALUNO
				stmt.setString(2,entidade.getAluno());
				// NUM_BOLSA
				stmt.setBigDecimal(3, entidade.getNum_bolsa() != null
						? new BigDecimal(entidade.getNum_bolsa().longValue()) : null);
				// TIPO_BOLSA
				stmt.setString(4,entidade.getTipo_bolsa());
				// PERC_VALOR
				stmt.setString(5,entidade.getPerc_valor());
				// VALOR
				stmt.setBigDecimal(6,entidade.getValor());
				// MOTIVO
				stmt.setString(7,entidade.getMotivo());
				// DTINI
				stmt.setTimestamp(8, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
				// DTFIM
				stmt.setTimestamp(9, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
				// ENTIDADE
				stmt.setString(10,entidade.getEntidade());
				// MESINI
				stmt.setBigDecimal(11, entidade.getMesini() != null
						? new BigDecimal(entidade.getMesini().byteValue()) : null);
				// MESFIM
				stmt.setBigDecimal(12, entidade.getMesfim() != null
						? new BigDecimal(entidade.getMesfim().byteValue()) : null);
				// ANOINI
				stmt.setBigDecimal(13, entidade.getAnoini() != null
						? new BigDecimal(entidade.getAnoini().shortValue()) : null);
				// ANOFIM
				stmt.setBigDecimal(14, entidade.getAnofim() != null
						? new BigDecimal(entidade.getAnofim().shortValue()) : null);
				// DATA_BOLSA
				stmt.setTimestamp(15, entidade.getData_bolsa() != null ? new java.sql.Timestamp(entidade.getData_bolsa().getTime()) : null);
				// DATA_ALT
				stmt.setTimestamp(16, entidade.getData_alt() != null ? new java.sql.Timestamp(entidade.getData_alt().getTime()) : null);
				// DATA_CANCEL
				stmt.setTimestamp(17, entidade.getData_cancel() != null ? new java.sql.Timestamp(entidade.getData_cancel().getTime()) : null);
				// MOTIVO_CANCEL
				stmt.setString(18,entidade.getMotivo_cancel());
				// OBS
				stmt.setString(19,entidade.getObs());
				// FL_FIELD_01
				stmt.setString(20,entidade.getFl_field_01());
				// FL_FIELD_02
				stmt.setString(21,entidade.getFl_field_02());
				// FL_FIELD_03
				stmt.setString(22,entidade.getFl_field_03());
				// FL_FIELD_04
				stmt.setString(23,entidade.getFl_field_04());
				// FL_FIELD_05
				stmt.setString(24,entidade.getFl_field_05());
				// SERVICO
				stmt.setString(25,entidade.getServico());
				// BOLSA_PROMOCAO
				stmt.setBigDecimal(26, entidade.getBolsa_promocao() != null
						? new BigDecimal(entidade.getBolsa_promocao().longValue()) : null);
				
				
				// Registering positions 2 to 26 as outputs lets the procedure return changed
				// column values, which are then copied into entidade.
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				
				// ALUNO
				stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
				// NUM_BOLSA
				stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
				// TIPO_BOLSA
				stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
				// PERC_VALOR
				stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
				// VALOR
				stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
				// MOTIVO
				stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
				// DTINI
				stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
				// DTFIM
				stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);
				// ENTIDADE
				stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
				// MESINI
				stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
				// MESFIM
				stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
				// ANOINI
				stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
				// ANOFIM
				stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
				// DATA_BOLSA
				stmt.registerOutParameter(15, java.sql.Types.TIMESTAMP);
				// DATA_ALT
				stmt.registerOutParameter(16, java.sql.Types.TIMESTAMP);
				// DATA_CANCEL
				stmt.registerOutParameter(17, java.sql.Types.TIMESTAMP);
				// MOTIVO_CANCEL
				stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
				// OBS
				stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
				// FL_FIELD_01
				stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
				// FL_FIELD_02
				stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
				// FL_FIELD_03
				stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
				// FL_FIELD_04
				stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
				// FL_FIELD_05
				stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
				// SERVICO
				stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
				// BOLSA_PROMOCAO
				stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
				
				
				// After execution all 25 fields of entidade are replaced from the outputs, with
				// numeric fields guarded against SQL NULL becoming 0.
				stmt.execute();
				
				// A null or empty result here means the procedure left no error text; the value is
				// returned unchanged to the caller.
				erro = stmt.getString(1);
				
				// ALUNO
				entidade.setAluno(stmt.getString(2));
				// NUM_BOLSA
				entidade.setNum_bolsa(stmt.getString(3) != null
						? stmt.getLong(3) : null);
				// TIPO_BOLSA
				entidade.setTipo_bolsa(stmt.getString(4));
				// PERC_VALOR
				entidade.setPerc_valor(stmt.getString(5));
				// VALOR
				entidade.setValor(stmt.getBigDecimal(6));
				// MOTIVO
				entidade.setMotivo(stmt.getString(7));
				// DTINI
				entidade.setDtini(stmt.getTimestamp(8));
				// DTFIM
				entidade.setDtfim(stmt.getTimestamp(9));
				// ENTIDADE
				entidade.setEntidade(stmt.getString(10));
				// MESINI
				entidade.setMesini(stmt.getString(11) != null
						? stmt.getByte(11) : null);
				// MESFIM
				entidade.setMesfim(stmt.getString(12) != null
						? stmt.getByte(12) : null);
				// ANOINI
				entidade.setAnoini(stmt.getString(13) != null
						? stmt.getShort(13) : null);
				// ANOFIM
				entidade.setAnofim(stmt.getString(14) != null
						? stmt.getShort(14) : null);
				// DATA_BOLSA
				entidade.setData_bolsa(stmt.getTimestamp(15));
				// DATA_ALT
				entidade.setData_alt(stmt.getTimestamp(16));
				// DATA_CANCEL
				entidade.setData_cancel(stmt.getTimestamp(17));
				// MOTIVO_CANCEL
				entidade.setMotivo_cancel(stmt.getString(18));
				// OBS
				entidade.setObs(stmt.getString(19));
				// FL_FIELD_01
				entidade.setFl_field_01(stmt.getString(20));
				// FL_FIELD_02
				entidade.setFl_field_02(stmt.getString(21));
				// FL_FIELD_03
				entidade.setFl_field_03(stmt.getString(22));
				// FL_FIELD_04
				entidade.setFl_field_04(stmt.getString(23));
				// FL_FIELD_05
				entidade.setFl_field_05(stmt.getString(24));
				// SERVICO
				entidade.setServico(stmt.getString(25));
				// BOLSA_PROMOCAO
				entidade.setBolsa_promocao(stmt.getString(26) != null
						? stmt.getLong(26) : null);
				
				
			} catch (SQLException e) {
				// Every SQL failure is rethrown as TechneApplicationException carrying only the
				// message.
				if (e.getErrorCode() > 50000) {
		 			throw new TechneApplicationException(e.getMessage());
		 		}
		 		throw new TechneApplicationException(e.getMessage());
			}
			return erro;
		}
	
	
	/**
	 * Binds the same 26 parameters as executePrD but reads back only the error text in position 1,
	 * so the entity passed in is not changed.
	 */
	@Override
		protected String executePoD(Ly_bolsa entidade) {
			if (!existeEP("a_APoD_LY_BOLSA")) {
				return null;
			}
			
			Connection conn = getRepositorio().getConnection();
			String erro = "";
			try (CallableStatement stmt = conn
						.prepareCall("{call a_APoD_LY_BOLSA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
				
				// Position 1 starts as SQL NULL and is the only output registered in this call.
				stmt.setString(1,null);
				
				// ALUNO
				stmt.setString(2,entidade.getAluno());
				// NUM_BOLSA
				stmt.setBigDecimal(3, entidade.getNum_bolsa() != null
						? new BigDecimal(entidade.getNum_bolsa().longValue()) : null);
				// TIPO_BOLSA
				stmt.setString(4,entidade.getTipo_bolsa());
				// PERC_VALOR
				stmt.setString(5,entidade.getPerc_valor());
				// VALOR
				stmt.setBigDecimal(6,entidade.getValor());
				// MOTIVO
				stmt.setString(7,entidade.getMotivo());
				// DTINI
				stmt.setTimestamp(8, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
				// DTFIM
				stmt.setTimestamp(9, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
				// ENTIDADE
				stmt.setString(10,entidade.getEntidade());
				// MESINI
				stmt.setBigDecimal(11, entidade.getMesini() != null
						? new BigDecimal(entidade.getMesini().byteValue()) : null);
				// MESFIM
				stmt.setBigDecimal(12, entidade.getMesfim() != null
						? new BigDecimal(entidade.getMesfim().byteValue()) : null);
				// ANOINI
				stmt.setBigDecimal(13, entidade.getAnoini() != null
						? new BigDecimal(entidade.getAnoini().shortValue()) : null);
				// ANOFIM
				stmt.setBigDecimal(14, entidade.getAnofim() != null
						? new BigDecimal(entidade.getAnofim().shortValue()) : null);
				// DATA_BOLSA
				stmt.setTimestamp(15, entidade.getData_bolsa() != null ? new java.sql.Timestamp(entidade.getData_bolsa().getTime()) : null);
				// DATA_ALT
				stmt.setTimestamp(16, entidade.getData_alt() != null ? new java.sql.Timestamp(entidade.getData_alt().getTime()) : null);
				// DATA_CANCEL
				stmt.setTimestamp(17, entidade.getData_cancel() != null ? new java.sql.Timestamp(entidade.getData_cancel().getTime()) : null);
				// MOTIVO_CANCEL
				stmt.setString(18,entidade.getMotivo_cancel());
				// OBS
				stmt.setString(19,entidade.getObs());
				// FL_FIELD_01
				stmt.setString(20,entidade.getFl_field_01());
				// FL_FIELD_02
				stmt.setString(21,entidade.getFl_field_02());
				// FL_FIELD_03
				stmt.setString(22,entidade.getFl_field_03());
				// FL_FIELD_04
				stmt.setString(23,entidade.getFl_field_04());
				// FL_FIELD_05
				stmt.setString(24,entidade.getFl_field_05());
				// SERVICO
				stmt.setString(25,entidade.getServico());
				// BOLSA_PROMOCAO
				stmt.setBigDecimal(26, entidade.getBolsa_promocao() != null
						? new BigDecimal(entidade.getBolsa_promocao().longValue()) : null);
				
				
				// Only the error slot is registered, so the values bound in positions 2 to 26 act
				// purely as inputs to the procedure.
				stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
				stmt.execute();
				erro = stmt.getString(1);
				
			} catch (SQLException e) {
				// As in every execute method, the SQLException is turned into
				// TechneApplicationException from its message alone.
				if (e.getErrorCode() > 50000) {
		 			throw new TechneApplicationException(e.getMessage());
		 		}
		 		throw new TechneApplicationException(e.getMessage());
			}
			// Returns the procedure's text, or an empty string if an exception prevented it from
			// being read, though in that case the catch has already thrown.
			return erro;
		}
}
