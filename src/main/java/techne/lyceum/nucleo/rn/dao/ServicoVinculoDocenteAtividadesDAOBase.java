/*
 * Maps the LY_VINCULO_DOCENTE_ATIVIDADES table onto Ly_vinculo_docente_atividades entities for the
 * generic ServicoDAO machinery. It supplies the table name, a column catalogue, message texts and
 * the validation and procedure hooks marked @Override. Validation runs through validarCampos
 * (required fields and sizes), validarPrimaryKey, validarUniqueKey (the MES, NUM_FUNC, TIPO, ANO
 * combination) and validarForeignKey (NUM_FUNC must exist in LY_DOCENTE), each throwing
 * LyceumException with text resolved by getErrorMessage. The six execute methods call the a_APrI,
 * a_APoI, a_APrU, a_APoU, a_APrD and a_APoD procedures when they exist, pass every column and
 * return the procedure's error text; the Pr variants also copy output values back into an entity.
 * No fields are kept, so each method works only on its arguments and on what getRepositorio()
 * returns.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_vinculo_docente_atividades;

/**
 * Binds ServicoDAO to Ly_vinculo_docente_atividades; being abstract, it is only instantiated
 * through a subclass, and since it declares no fields its methods share nothing except the
 * repository reached through getRepositorio().
 */
public abstract class ServicoVinculoDocenteAtividadesDAOBase extends ServicoDAO<Ly_vinculo_docente_atividades> {

	/**
	 * The same table name is also written literally into the uniqueness query and into every
	 * procedure name below, so renaming the table means changing those strings as well.
	 */
	public String getTabela() {
		return "LY_VINCULO_DOCENTE_ATIVIDADES";	
	}

	/**
	 * Builds a fresh list on every call describing sixteen columns in table order, each as a
	 * DataMap with nomeColuna, tipoColuna and tamanhoColuna. The tamanhoColuna values are the same
	 * limits validarTamanhoCampos enforces by hand, so a size change has to be made in both
	 * places.
	 */
	public List<DataMap> getDefinicaoColunas() {	
		List<DataMap> listaColunas = new ArrayList<>();
		// The identity column; validarNull only demands it when validaIdentity is true, which
		// validarCampos never passes on insertion.
		DataMap id_vinculo_docente_atividade = new DataMap();
		id_vinculo_docente_atividade.put("nomeColuna", "ID_VINCULO_DOCENTE_ATIVIDADE");
		id_vinculo_docente_atividade.put("tipoColuna", "T_NUMERO");
		id_vinculo_docente_atividade.put("tamanhoColuna", 10);
		listaColunas.add(id_vinculo_docente_atividade);
		// NUM_FUNC is both part of the unique key checked in
		// validarUniqueKeyUqLyVinculoDocenteAtividadesNfamt and the value looked up in LY_DOCENTE
		// by the foreign-key checks.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);
		// ANO and MES are numeric, read back from procedures with getShort and getByte; their
		// sizes 4 and 2 bound the length of the decimal string in validarTamanhoCampos, not the
		// numeric range.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		DataMap mes = new DataMap();
		mes.put("nomeColuna", "MES");
		mes.put("tipoColuna", "T_MES");
		mes.put("tamanhoColuna", 2);
		listaColunas.add(mes);
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_NOME_LONGO");
		tipo.put("tamanhoColuna", 100);
		listaColunas.add(tipo);
		// QTD is the only decimal column; its size 10 is checked as the count of significant
		// digits after rounding to two decimal places.
		DataMap qtd = new DataMap();
		qtd.put("nomeColuna", "QTD");
		qtd.put("tipoColuna", "T_DECIMAL_MEDIO");
		qtd.put("tamanhoColuna", 10);
		listaColunas.add(qtd);
		// FL_FIELD_01 to FL_FIELD_10 share this shape: optional text of up to 2000 characters,
		// never required by validarNull, with only a size message each in getErrorMessage.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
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
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);			
		return listaColunas;
	}

	/**
	 * Resolves a message key: for each known key it asks MensagemLyceum for a text and, when the
	 * lookup hands back the key itself, treats that as no translation and returns the built-in
	 * Portuguese text instead. An unrecognised key is returned unchanged, so the key itself
	 * becomes the exception message. A null chave throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.campo.id_vinculo_docente_atividade.nao.informado")) {
			// When a translation exists, MensagemLyceum.get runs twice: once for the comparison
			// and once for the returned value.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_vinculo_docente_atividade não informado.";
			}
		}		
		// The size keys for id, num_func, ano, mes, tipo and qtd are produced by
		// validarTamanhoCampos when a value's string length, or for qtd its digit count, exceeds
		// the column size.
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.id_vinculo_docente_atividade.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_vinculo_docente_atividade não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.campo.num_func.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo num_func não informado.";
			}
		}		
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo num_func não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.campo.ano.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ano não informado.";
			}
		}		
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.ano.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ano não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.campo.mes.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo mes não informado.";
			}
		}		
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.mes.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo mes não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.campo.tipo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo tipo não informado.";
			}
		}		
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.tipo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.campo.qtd.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo qtd não informado.";
			}
		}		
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.qtd.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo qtd não permitido.";
			}
		}		
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.precisao.campo.qtd.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo qtd não permitido.";
			}
		}	
		// Size keys for the ten free-text fields, each raised by validarTamanhoCampos when that
		// field is longer than 2000 characters.
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_06 não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_07 não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_08 não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_09 não permitido.";
			}
		}	
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_10 não permitido.";
			}
		}	
		// Raised by validarPrimaryKey when a removal or alteration names a primary key that
		// existePK does not find.
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.vinculodocenteatividades.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "VinculoDocenteAtividades não cadastrado.";
			}
		}		
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.vinculodocenteatividades.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "VinculoDocenteAtividades já cadastrado.";
			}
		}
		// Raised by the unique-key check; the fallback text names the four key columns so the user
		// can see which combination collided.
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.vinculodocenteatividades.uqlyvinculodocenteatividadesnfamt.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: MES,NUM_FUNC,TIPO,ANO";
			}
		}
		// The insertion and alteration variants of the missing-docente message are not requested
		// by a literal key: the foreign-key checks build the key from the lowercased operation
		// text, and only text equal to "insercao" or "alteracao" matches here.
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.vinculodocenteatividades")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Docente associado a VinculoDocenteAtividades.";
			}
		}
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.vinculodocenteatividades")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Docente associado a VinculoDocenteAtividades.";
			}
		}
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.vinculodocenteatividades")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Docente associado a VinculoDocenteAtividades.";
			}
		}
		if(chave.equals("lyceum.ly_vinculo_docente_atividades.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.vinculodocenteatividades")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Docente associado a VinculoDocenteAtividades.";
			}
		}
		// Any key not matched above, including a dynamically built one whose operation part
		// matches none of the branches, is returned as its own message.
		return chave;
	}

	/**
	 * Checks required fields in a fixed order and throws on the first missing one, so only one
	 * message is reported even when several fields are absent. What counts as missing beyond null
	 * is decided by Validacoes.ehNullOuVazio. The FL_FIELD columns are never required.
	 */
	protected void validarNull(Ly_vinculo_docente_atividades entidade, boolean validaIdentity) {	

		// The id test depends on validaIdentity; validarCampos passes false on insertion, so an
		// entity may be inserted without an id, and true on removal and alteration.
		if (Validacoes.ehNullOuVazio(entidade.getId_vinculo_docente_atividade()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.campo.id_vinculo_docente_atividade.nao.informado"));
		}		
		// num_func, ano, mes, tipo and qtd are required for every operation, including removal,
		// where the old entity is checked.
		if (Validacoes.ehNullOuVazio(entidade.getNum_func())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.campo.num_func.nao.informado"));
		}		
		if (Validacoes.ehNullOuVazio(entidade.getAno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.campo.ano.nao.informado"));
		}		
		if (Validacoes.ehNullOuVazio(entidade.getMes())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.campo.mes.nao.informado"));
		}		
		if (Validacoes.ehNullOuVazio(entidade.getTipo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.campo.tipo.nao.informado"));
		}		
		if (Validacoes.ehNullOuVazio(entidade.getQtd())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.campo.qtd.nao.informado"));
		}	
	}

	/**
	 * Enforces column sizes on the entity's current values: integers by the length of their
	 * decimal string, text by character count and qtd by BigDecimal precision after rounding. Null
	 * values pass every check here, since presence is validarNull's job. Example: ano 12345
	 * becomes "12345", length 5 > 4, and throws; mes -5 becomes "-5", length 2, and passes because
	 * the minus sign counts as a character.
	 */
	protected void validarTamanhoCampos(Ly_vinculo_docente_atividades entidade) {	

		// toString counts a leading minus sign, so a negative id with ten digits has eleven
		// characters and is rejected.
		if (entidade.getId_vinculo_docente_atividade() != null && entidade.getId_vinculo_docente_atividade().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.id_vinculo_docente_atividade.nao.permitido"));
		}		
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.num_func.nao.permitido"));
		}		
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.ano.nao.permitido"));
		}		
		if (entidade.getMes() != null && entidade.getMes().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.mes.nao.permitido"));
		}		
		// String.length counts UTF-16 code units, so a character outside the Basic Multilingual
		// Plane uses two of the 100 allowed.
		if (entidade.getTipo() != null && entidade.getTipo().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.tipo.nao.permitido"));
		} 		
		// qtd is rounded to two decimals with HALF_UP, trailing zeros are stripped, and precision
		// counts the significant digits left. Examples: 12345678.905 becomes 12345678.91,
		// precision 10, accepted; 1234567890.1 has precision 11 and is rejected; 99999999.995
		// rounds to 100000000.00 and strips to 1E+8, precision 1. Because BigDecimal is immutable,
		// the entity's own qtd is not changed by this rounding.
		BigDecimal number = entidade.getQtd(); 
		if (!Validacoes.ehNullOuVazio(number)) {
			number = number.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
			if (number != null && number.precision() > 10)
				throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.qtd.nao.permitido"));
		}		
		// Each free-text field is capped at 2000 characters, matching the size declared for it in
		// getDefinicaoColunas.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		} 		
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		} 		
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		} 		
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		} 		
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		} 		
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		} 		
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		} 		
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		} 		
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		} 		
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		} 	
	}

	/**
	 * Picks the entity to validate by operation. Insertion checks only the new entity and does not
	 * require its id; removal checks only the old entity with the id required; alteration checks
	 * both with the id required. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_vinculo_docente_atividades entidadeVelha, Ly_vinculo_docente_atividades entidadeNova,
			OperacaoDAO operacao) {
		// Each branch runs validarNull before validarTamanhoCampos, so a missing field is reported
		// before any oversized one.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The new entity is checked before the old one, so a fault in the incoming values is
			// reported first.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} 
	}

	/**
	 * Confirms that the row being removed or altered exists. Insertion is not checked here at all.
	 */
	@Override
	protected void validarPrimaryKey(Ly_vinculo_docente_atividades entidadeVelha, Ly_vinculo_docente_atividades entidadeNova,
			OperacaoDAO operacao) {
		// Removal fails both when the old entity has no PK and when existePK cannot find it.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null
					|| !(getRepositorio()).existePK(entidadeVelha.getPK(), Ly_vinculo_docente_atividades.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.vinculodocenteatividades.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {			
			// Alteration only looks at the new entity's PK and skips the lookup entirely when that
			// PK is null.
			if (entidadeNova.getPK() != null && !(getRepositorio()).existePK(entidadeNova.getPK(), Ly_vinculo_docente_atividades.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.vinculodocenteatividades.nao.cadastrado"));
			}
		}
	}

	/**
	 * Rejects a row whose MES, NUM_FUNC, TIPO and ANO combination is already stored; insertion
	 * always queries, removal never does. In the change test two nulls count as equal, an old
	 * non-null value against a new null counts as changed, and TIPO is compared ignoring case, so
	 * changing "aula" to "AULA" with the other three fields unchanged skips the query.
	 */
	protected void validarUniqueKeyUqLyVinculoDocenteAtividadesNfamt (Ly_vinculo_docente_atividades entidadeVelha, Ly_vinculo_docente_atividades entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Na alteração, só consulta se algum campo da chave mudou
			if (operacao != OperacaoDAO.ALTERACAO ||
				!(((entidadeVelha.getMes() == null && entidadeNova.getMes() == null) 
				|| (entidadeVelha.getMes() != null && entidadeVelha.getMes().equals(entidadeNova.getMes())))
				&& ((entidadeVelha.getNum_func() == null && entidadeNova.getNum_func() == null) 
				|| (entidadeVelha.getNum_func() != null && entidadeVelha.getNum_func().equals(entidadeNova.getNum_func())))
				&& ((entidadeVelha.getTipo() == null && entidadeNova.getTipo() == null) 
				|| (entidadeVelha.getTipo() != null && entidadeVelha.getTipo().equalsIgnoreCase(entidadeNova.getTipo())))
				&& ((entidadeVelha.getAno() == null && entidadeNova.getAno() == null) 
				|| (entidadeVelha.getAno() != null && entidadeVelha.getAno().equals(entidadeNova.getAno())))
			)) {				
				// Selecting a constant means only the presence of a matching row matters. Under
				// SQL rules "= NULL" never matches, so a null key field in the new entity finds no
				// conflicting row.
				String query = " SELECT DISTINCT 1"+
							   " FROM LY_VINCULO_DOCENTE_ATIVIDADES"+
							   " WHERE  MES = :mes " +
							   " AND " +
							   " NUM_FUNC = :num_func " +
							   " AND " +
							   " TIPO = :tipo " +
							   " AND " +
							   " ANO = :ano ";
				// The map keys must match the :mes, :num_func, :tipo and :ano placeholders in the
				// query text; the values are bound, not spliced into the SQL.
				Map<String, Object> params = new HashMap<>();
				
				params.put("mes", entidadeNova.getMes());
				params.put("num_func", entidadeNova.getNum_func());
				params.put("tipo", entidadeNova.getTipo());
				params.put("ano", entidadeNova.getAno());
				
				// A single matching row is enough to refuse the whole operation with the message
				// naming the key columns.
				if (getRepositorio().existeRegistroSql(query.toString(), params)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro.vinculodocenteatividades.uqlyvinculodocenteatividadesnfamt.ja.cadastrado"));
				}
			}
		}
	}

	/**
	 * The Nfamt combination is the only uniqueness rule checked for this entity.
	 */
	@Override
	protected void validarUniqueKey(Ly_vinculo_docente_atividades entidadeVelha, Ly_vinculo_docente_atividades entidadeNova, OperacaoDAO operacao) {
		 validarUniqueKeyUqLyVinculoDocenteAtividadesNfamt (entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Requires the new NUM_FUNC to exist in LY_DOCENTE on insertion and alteration; removal is
	 * never checked.
	 */
	protected void validarForeignKeyFkLyVinculoDocenteAtividades (Ly_vinculo_docente_atividades entidadeVelha, Ly_vinculo_docente_atividades entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null NUM_FUNC skips the lookup, leaving its absence to validarNull.
			if (entidadeNova.getNum_func() == null) {
				return;
			}
			// An alteration that keeps NUM_FUNC unchanged skips the query; if the old value was
			// null and the new one is not, equals returns false and the lookup runs.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
				return;
			}
			String query = " SELECT DISTINCT 1 " +
						   " FROM LY_DOCENTE " + 
						   " WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			
			Map<String, Object> params = new HashMap<>();
			
			params.put("num_func", entidadeNova.getNum_func());
			
			// The message key embeds the operation's text in lower case, so an operation printing
			// as INSERCAO yields the ...cadastro.insercao.nao.permitida... key handled in
			// getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.docente.associado.a.vinculodocenteatividades"));
			}
		}
	}
	 
	/**
	 * Performs the LY_DOCENTE lookup on NUM_FUNC with the same skip rules and message key as the
	 * check before it.
	 */
	protected void validarForeignKeyFkLyVinculoDocenteAtividadesLyDocente (Ly_vinculo_docente_atividades entidadeVelha, Ly_vinculo_docente_atividades entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getNum_func() == null) {
				return;
			}
			// As above, the query only runs when the alteration actually changes NUM_FUNC.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) {
				return;
			}
			String query = " SELECT DISTINCT 1 " +
						   " FROM LY_DOCENTE " + 
						   " WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			
			Map<String, Object> params = new HashMap<>();
			
			params.put("num_func", entidadeNova.getNum_func());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_vinculo_docente_atividades.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.docente.associado.a.vinculodocenteatividades"));
			}
		}
	}
	
	/**
	 * Runs both LY_DOCENTE checks in sequence; the first one that fails throws, and the second is
	 * then not reached.
	 */
	@Override
	protected void validarForeignKey(Ly_vinculo_docente_atividades entidadeVelha, Ly_vinculo_docente_atividades entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyVinculoDocenteAtividades (entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyVinculoDocenteAtividadesLyDocente (entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_VINCULO_DOCENTE_ATIVIDADES when existeEP reports it present, and otherwise
	 * returns null without touching the database. Parameter 1 is an error-text slot sent as null
	 * and read back; parameters 2 to 17 carry all sixteen columns in getDefinicaoColunas order and
	 * are read back too, so the procedure can change the entity's values.
	 */
	@Override
	protected String executePrI(Ly_vinculo_docente_atividades entidade) {

		if (!this.existeEP("a_APrI_LY_VINCULO_DOCENTE_ATIVIDADES"))
			return null;

		// Only the statement is closed by the try-with-resources block; the connection taken from
		// getRepositorio() is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Seventeen placeholders: one error slot plus sixteen columns. Adding a column means
		// extending the placeholder list, the setters, the out registrations and the reads
		// together.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_VINCULO_DOCENTE_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			// Integer fields are sent as BigDecimal to match their NUMERIC out registration; a
			// null field goes as SQL NULL, and ano and mes are narrowed with shortValue and
			// byteValue before wrapping.
			stmt.setBigDecimal(2, entidade.getId_vinculo_docente_atividade() != null ? 
   					new BigDecimal(entidade.getId_vinculo_docente_atividade()) : null);
   			stmt.setBigDecimal(3, entidade.getNum_func() != null ? 
   					new BigDecimal(entidade.getNum_func()) : null);
   			stmt.setBigDecimal(4, entidade.getAno() != null ? 
   					new BigDecimal(entidade.getAno().shortValue()) : null);
   			stmt.setBigDecimal(5, entidade.getMes() != null ? 
   					new BigDecimal(entidade.getMes().byteValue()) : null);
   			stmt.setString(6, entidade.getTipo());
   			// qtd is sent unchanged, without the two-decimal rounding used in
   			// validarTamanhoCampos.
   			stmt.setBigDecimal(7, entidade.getQtd());
   			stmt.setString(8, entidade.getFl_field_01());
   			stmt.setString(9, entidade.getFl_field_02());
   			stmt.setString(10, entidade.getFl_field_03());
   			stmt.setString(11, entidade.getFl_field_04());
   			stmt.setString(12, entidade.getFl_field_05());
   			stmt.setString(13, entidade.getFl_field_06());
   			stmt.setString(14, entidade.getFl_field_07());
   			stmt.setString(15, entidade.getFl_field_08());
   			stmt.setString(16, entidade.getFl_field_09());
   			stmt.setString(17, entidade.getFl_field_10());
			
			// Registering the input slots as outputs makes them in/out: the values set above are
			// sent, and whatever the procedure leaves in them is read after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.DECIMAL);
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
			stmt.execute();
			erro = stmt.getString(1);

			// getLong, getShort and getByte return 0 for SQL NULL, so a null id, num_func, ano or
			// mes comes back as 0 rather than null, while getString and getBigDecimal keep null.
			// Example: inserting without an id through a procedure that leaves it NULL sets the
			// entity's id to 0.
			entidade.setId_vinculo_docente_atividade(stmt.getLong(2));
			entidade.setNum_func(stmt.getLong(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setMes(stmt.getByte(5));
			entidade.setTipo(stmt.getString(6));
			entidade.setQtd(stmt.getBigDecimal(7));
			entidade.setFl_field_01(stmt.getString(8));
			entidade.setFl_field_02(stmt.getString(9));
			entidade.setFl_field_03(stmt.getString(10));
			entidade.setFl_field_04(stmt.getString(11));
			entidade.setFl_field_05(stmt.getString(12));
			entidade.setFl_field_06(stmt.getString(13));
			entidade.setFl_field_07(stmt.getString(14));
			entidade.setFl_field_08(stmt.getString(15));
			entidade.setFl_field_09(stmt.getString(16));
			entidade.setFl_field_10(stmt.getString(17));
			
			// The returned text is whatever the procedure left in parameter 1, which may be null.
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
	 * Same call shape as executePrI for a_APoI_LY_VINCULO_DOCENTE_ATIVIDADES, but only the error
	 * slot is an output, so the entity is sent as input and never updated from the procedure.
	 */
	@Override
	protected String executePoI(Ly_vinculo_docente_atividades entidade) {

		if (!this.existeEP("a_APoI_LY_VINCULO_DOCENTE_ATIVIDADES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_VINCULO_DOCENTE_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, entidade.getId_vinculo_docente_atividade() != null ? 
   					new BigDecimal(entidade.getId_vinculo_docente_atividade()) : null);
   			stmt.setBigDecimal(3, entidade.getNum_func() != null ? 
   					new BigDecimal(entidade.getNum_func()) : null);
   			stmt.setBigDecimal(4, entidade.getAno() != null ? 
   					new BigDecimal(entidade.getAno().shortValue()) : null);
   			stmt.setBigDecimal(5, entidade.getMes() != null ? 
   					new BigDecimal(entidade.getMes().byteValue()) : null);
   			stmt.setString(6, entidade.getTipo());
   			stmt.setBigDecimal(7, entidade.getQtd());
   			stmt.setString(8, entidade.getFl_field_01());
   			stmt.setString(9, entidade.getFl_field_02());
   			stmt.setString(10, entidade.getFl_field_03());
   			stmt.setString(11, entidade.getFl_field_04());
   			stmt.setString(12, entidade.getFl_field_05());
   			stmt.setString(13, entidade.getFl_field_06());
   			stmt.setString(14, entidade.getFl_field_07());
   			stmt.setString(15, entidade.getFl_field_08());
   			stmt.setString(16, entidade.getFl_field_09());
   			stmt.setString(17, entidade.getFl_field_10());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			// Because parameters 2 to 17 are plain inputs here, anything the procedure writes to
			// them is ignored.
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
	 * Calls a_APrU_LY_VINCULO_DOCENTE_ATIVIDADES with 33 parameters: the error slot, the old
	 * entity in 2 to 17 and the new entity in 18 to 33, both in column order. The signature takes
	 * entidadeNova first and entidadeVelha second, the reverse of the validar methods. Only the
	 * new entity's slots are outputs, so the procedure can rewrite the new values while the old
	 * ones stay as sent.
	 */
	@Override
	protected String executePrU(Ly_vinculo_docente_atividades entidadeNova, Ly_vinculo_docente_atividades entidadeVelha) {

		if (!this.existeEP("a_APrU_LY_VINCULO_DOCENTE_ATIVIDADES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_VINCULO_DOCENTE_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			// Old values go in as inputs only; a column's new value sits 16 positions later.
			stmt.setBigDecimal(2, entidadeVelha.getId_vinculo_docente_atividade() != null ? 
   					new BigDecimal(entidadeVelha.getId_vinculo_docente_atividade()) : null);
   			stmt.setBigDecimal(3, entidadeVelha.getNum_func() != null ? 
   					new BigDecimal(entidadeVelha.getNum_func()) : null);
   			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? 
   					new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
   			stmt.setBigDecimal(5, entidadeVelha.getMes() != null ? 
   					new BigDecimal(entidadeVelha.getMes().byteValue()) : null);
   			stmt.setString(6, entidadeVelha.getTipo());
   			stmt.setBigDecimal(7, entidadeVelha.getQtd());
   			stmt.setString(8, entidadeVelha.getFl_field_01());
   			stmt.setString(9, entidadeVelha.getFl_field_02());
   			stmt.setString(10, entidadeVelha.getFl_field_03());
   			stmt.setString(11, entidadeVelha.getFl_field_04());
   			stmt.setString(12, entidadeVelha.getFl_field_05());
   			stmt.setString(13, entidadeVelha.getFl_field_06());
   			stmt.setString(14, entidadeVelha.getFl_field_07());
   			stmt.setString(15, entidadeVelha.getFl_field_08());
   			stmt.setString(16, entidadeVelha.getFl_field_09());
   			stmt.setString(17, entidadeVelha.getFl_field_10());
			
			// New values are set here and registered as outputs below, making them in/out.
			stmt.setBigDecimal(18, entidadeNova.getId_vinculo_docente_atividade() != null ? 
   					new BigDecimal(entidadeNova.getId_vinculo_docente_atividade()) : null);
   			stmt.setBigDecimal(19, entidadeNova.getNum_func() != null ? 
   					new BigDecimal(entidadeNova.getNum_func()) : null);
   			stmt.setBigDecimal(20, entidadeNova.getAno() != null ? 
   					new BigDecimal(entidadeNova.getAno().shortValue()) : null);
   			stmt.setBigDecimal(21, entidadeNova.getMes() != null ? 
   					new BigDecimal(entidadeNova.getMes().byteValue()) : null);
   			stmt.setString(22, entidadeNova.getTipo());
   			stmt.setBigDecimal(23, entidadeNova.getQtd());
   			stmt.setString(24, entidadeNova.getFl_field_01());
   			stmt.setString(25, entidadeNova.getFl_field_02());
   			stmt.setString(26, entidadeNova.getFl_field_03());
   			stmt.setString(27, entidadeNova.getFl_field_04());
   			stmt.setString(28, entidadeNova.getFl_field_05());
   			stmt.setString(29, entidadeNova.getFl_field_06());
   			stmt.setString(30, entidadeNova.getFl_field_07());
   			stmt.setString(31, entidadeNova.getFl_field_08());
   			stmt.setString(32, entidadeNova.getFl_field_09());
   			stmt.setString(33, entidadeNova.getFl_field_10());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.registerOutParameter(18, Types.NUMERIC);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.DECIMAL);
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
			stmt.execute();
			erro = stmt.getString(1);

			// The same 0-for-NULL rule as in executePrI applies to id, num_func, ano and mes;
			// entidadeVelha is never modified.
			entidadeNova.setId_vinculo_docente_atividade(stmt.getLong(18));
			entidadeNova.setNum_func(stmt.getLong(19));
			entidadeNova.setAno(stmt.getShort(20));
			entidadeNova.setMes(stmt.getByte(21));
			entidadeNova.setTipo(stmt.getString(22));
			entidadeNova.setQtd(stmt.getBigDecimal(23));
			entidadeNova.setFl_field_01(stmt.getString(24));
			entidadeNova.setFl_field_02(stmt.getString(25));
			entidadeNova.setFl_field_03(stmt.getString(26));
			entidadeNova.setFl_field_04(stmt.getString(27));
			entidadeNova.setFl_field_05(stmt.getString(28));
			entidadeNova.setFl_field_06(stmt.getString(29));
			entidadeNova.setFl_field_07(stmt.getString(30));
			entidadeNova.setFl_field_08(stmt.getString(31));
			entidadeNova.setFl_field_09(stmt.getString(32));
			entidadeNova.setFl_field_10(stmt.getString(33));
			
			// Returns the procedure's error text from parameter 1, possibly null.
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
	 * Calls a_APoU_LY_VINCULO_DOCENTE_ATIVIDADES with the same 33 parameters as executePrU, but
	 * only the error slot is an output, so neither entity is updated.
	 */
	@Override
	protected String executePoU(Ly_vinculo_docente_atividades entidadeNova, Ly_vinculo_docente_atividades entidadeVelha) {

		if (!this.existeEP("a_APoU_LY_VINCULO_DOCENTE_ATIVIDADES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_VINCULO_DOCENTE_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, entidadeVelha.getId_vinculo_docente_atividade() != null ? 
   					new BigDecimal(entidadeVelha.getId_vinculo_docente_atividade()) : null);
   			stmt.setBigDecimal(3, entidadeVelha.getNum_func() != null ? 
   					new BigDecimal(entidadeVelha.getNum_func()) : null);
   			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? 
   					new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
   			stmt.setBigDecimal(5, entidadeVelha.getMes() != null ? 
   					new BigDecimal(entidadeVelha.getMes().byteValue()) : null);
   			stmt.setString(6, entidadeVelha.getTipo());
   			stmt.setBigDecimal(7, entidadeVelha.getQtd());
   			stmt.setString(8, entidadeVelha.getFl_field_01());
   			stmt.setString(9, entidadeVelha.getFl_field_02());
   			stmt.setString(10, entidadeVelha.getFl_field_03());
   			stmt.setString(11, entidadeVelha.getFl_field_04());
   			stmt.setString(12, entidadeVelha.getFl_field_05());
   			stmt.setString(13, entidadeVelha.getFl_field_06());
   			stmt.setString(14, entidadeVelha.getFl_field_07());
   			stmt.setString(15, entidadeVelha.getFl_field_08());
   			stmt.setString(16, entidadeVelha.getFl_field_09());
   			stmt.setString(17, entidadeVelha.getFl_field_10());
			
			stmt.setBigDecimal(18, entidadeNova.getId_vinculo_docente_atividade() != null ? 
   					new BigDecimal(entidadeNova.getId_vinculo_docente_atividade()) : null);
   			stmt.setBigDecimal(19, entidadeNova.getNum_func() != null ? 
   					new BigDecimal(entidadeNova.getNum_func()) : null);
   			stmt.setBigDecimal(20, entidadeNova.getAno() != null ? 
   					new BigDecimal(entidadeNova.getAno().shortValue()) : null);
   			stmt.setBigDecimal(21, entidadeNova.getMes() != null ? 
   					new BigDecimal(entidadeNova.getMes().byteValue()) : null);
   			stmt.setString(22, entidadeNova.getTipo());
   			stmt.setBigDecimal(23, entidadeNova.getQtd());
   			stmt.setString(24, entidadeNova.getFl_field_01());
   			stmt.setString(25, entidadeNova.getFl_field_02());
   			stmt.setString(26, entidadeNova.getFl_field_03());
   			stmt.setString(27, entidadeNova.getFl_field_04());
   			stmt.setString(28, entidadeNova.getFl_field_05());
   			stmt.setString(29, entidadeNova.getFl_field_06());
   			stmt.setString(30, entidadeNova.getFl_field_07());
   			stmt.setString(31, entidadeNova.getFl_field_08());
   			stmt.setString(32, entidadeNova.getFl_field_09());
   			stmt.setString(33, entidadeNova.getFl_field_10());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			// Both entities' values are sent as plain inputs; nothing besides parameter 1 is read
			// back.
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
	 * Calls a_APrD_LY_VINCULO_DOCENTE_ATIVIDADES with the same seventeen in/out parameters as
	 * executePrI, so the procedure's output values are copied back into the entity passed in.
	 */
	@Override
	protected String executePrD(Ly_vinculo_docente_atividades entidade) {

		if (!this.existeEP("a_APrD_LY_VINCULO_DOCENTE_ATIVIDADES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_VINCULO_DOCENTE_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, entidade.getId_vinculo_docente_atividade() != null ? 
   					new BigDecimal(entidade.getId_vinculo_docente_atividade()) : null);
   			stmt.setBigDecimal(3, entidade.getNum_func() != null ? 
   					new BigDecimal(entidade.getNum_func()) : null);
   			stmt.setBigDecimal(4, entidade.getAno() != null ? 
   					new BigDecimal(entidade.getAno().shortValue()) : null);
   			stmt.setBigDecimal(5, entidade.getMes() != null ? 
   					new BigDecimal(entidade.getMes().byteValue()) : null);
   			stmt.setString(6, entidade.getTipo());
   			stmt.setBigDecimal(7, entidade.getQtd());
   			stmt.setString(8, entidade.getFl_field_01());
   			stmt.setString(9, entidade.getFl_field_02());
   			stmt.setString(10, entidade.getFl_field_03());
   			stmt.setString(11, entidade.getFl_field_04());
   			stmt.setString(12, entidade.getFl_field_05());
   			stmt.setString(13, entidade.getFl_field_06());
   			stmt.setString(14, entidade.getFl_field_07());
   			stmt.setString(15, entidade.getFl_field_08());
   			stmt.setString(16, entidade.getFl_field_09());
   			stmt.setString(17, entidade.getFl_field_10());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.DECIMAL);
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
			stmt.execute();
			erro = stmt.getString(1);

			// Same read-back and 0-for-NULL rules as in executePrI.
			entidade.setId_vinculo_docente_atividade(stmt.getLong(2));
			entidade.setNum_func(stmt.getLong(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setMes(stmt.getByte(5));
			entidade.setTipo(stmt.getString(6));
			entidade.setQtd(stmt.getBigDecimal(7));
			entidade.setFl_field_01(stmt.getString(8));
			entidade.setFl_field_02(stmt.getString(9));
			entidade.setFl_field_03(stmt.getString(10));
			entidade.setFl_field_04(stmt.getString(11));
			entidade.setFl_field_05(stmt.getString(12));
			entidade.setFl_field_06(stmt.getString(13));
			entidade.setFl_field_07(stmt.getString(14));
			entidade.setFl_field_08(stmt.getString(15));
			entidade.setFl_field_09(stmt.getString(16));
			entidade.setFl_field_10(stmt.getString(17));
			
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
	 * Calls a_APoD_LY_VINCULO_DOCENTE_ATIVIDADES like executePoI: all columns as inputs, with only
	 * the error text read back.
	 */
	@Override
	protected String executePoD(Ly_vinculo_docente_atividades entidade) {

		if (!this.existeEP("a_APoD_LY_VINCULO_DOCENTE_ATIVIDADES"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_VINCULO_DOCENTE_ATIVIDADES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, entidade.getId_vinculo_docente_atividade() != null ? 
   					new BigDecimal(entidade.getId_vinculo_docente_atividade()) : null);
   			stmt.setBigDecimal(3, entidade.getNum_func() != null ? 
   					new BigDecimal(entidade.getNum_func()) : null);
   			stmt.setBigDecimal(4, entidade.getAno() != null ? 
   					new BigDecimal(entidade.getAno().shortValue()) : null);
   			stmt.setBigDecimal(5, entidade.getMes() != null ? 
   					new BigDecimal(entidade.getMes().byteValue()) : null);
   			stmt.setString(6, entidade.getTipo());
   			stmt.setBigDecimal(7, entidade.getQtd());
   			stmt.setString(8, entidade.getFl_field_01());
   			stmt.setString(9, entidade.getFl_field_02());
   			stmt.setString(10, entidade.getFl_field_03());
   			stmt.setString(11, entidade.getFl_field_04());
   			stmt.setString(12, entidade.getFl_field_05());
   			stmt.setString(13, entidade.getFl_field_06());
   			stmt.setString(14, entidade.getFl_field_07());
   			stmt.setString(15, entidade.getFl_field_08());
   			stmt.setString(16, entidade.getFl_field_09());
   			stmt.setString(17, entidade.getFl_field_10());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			// The entity is left untouched; only parameter 1 is returned.
			erro = stmt.getString(1);

			return erro;
		} catch (SQLException e) {
			// As in every execute method here, the SQLException's message is the only detail
			// passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
