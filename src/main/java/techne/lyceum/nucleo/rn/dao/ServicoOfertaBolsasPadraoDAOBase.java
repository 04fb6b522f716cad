/*
 * Describes and validates rows of the LY_OFERTA_BOLSAS_PADRAO table for Ly_oferta_bolsas_padrao
 * entities, and passes them through optional database procedures, as a ServicoDAO.
 * getDefinicaoColunas lists the fifteen columns with type codes and sizes, and
 * validarTamanhoCampos enforces the same limits on an entity before it is written. Each validation
 * failure throws LyceumException with text from getErrorMessage, which prefers the MensagemLyceum
 * catalogue and otherwise uses a built-in Portuguese sentence. Each of the six execute methods
 * calls its procedure only when existeEP finds it, passing column values in getDefinicaoColunas
 * order. The Pr variants also copy OUT values back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_oferta_bolsas_padrao;

/**
 * Declared abstract, so it is used through a subclass. It supplies the table name, column
 * metadata, messages, validation hooks and procedure calls for Ly_oferta_bolsas_padrao.
 */
@SuppressWarnings("static-access")
public abstract class ServicoOfertaBolsasPadraoDAOBase extends ServicoDAO<Ly_oferta_bolsas_padrao> {

	/**
	 * Each procedure name used by the execute methods ends with this same table name.
	 */
	public String getTabela() {
		return "LY_OFERTA_BOLSAS_PADRAO";
	}

	/**
	 * Builds a new list on every call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes match the limits in validarTamanhoCampos: 20 for BOLSA and
	 * TIPO_BOLSA, 2000 for DESCRICAO, 15 for PERC_VALOR, 50 for MOTIVO and ENTIDADE, 14 digits for
	 * VALOR, 2 for the month columns and 4 for the year columns.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
	
		
		// The list order matches the parameter order of the execute methods. BOLSA is parameter 2
		// and ANOFIM is parameter 16, or 17 and 31 for the new values in the two update
		// procedures.
		DataMap bolsa = new DataMap();
		bolsa.put("nomeColuna", "BOLSA");
		bolsa.put("tipoColuna", "T_CODIGO");
		bolsa.put("tamanhoColuna", 20);
		listaColunas.add(bolsa);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna", 2000);
		listaColunas.add(descricao);

		DataMap tipo_bolsa = new DataMap();
		tipo_bolsa.put("nomeColuna", "TIPO_BOLSA");
		tipo_bolsa.put("tipoColuna", "T_CODIGO");
		tipo_bolsa.put("tamanhoColuna", 20);
		listaColunas.add(tipo_bolsa);

		// PERC_VALOR is held as text of up to 15 characters, is required by validarNull and is
		// bound with setString.
		DataMap perc_valor = new DataMap();
		perc_valor.put("nomeColuna", "PERC_VALOR");
		perc_valor.put("tipoColuna", "T_TIPO_TAXA");
		perc_valor.put("tamanhoColuna", 15);
		listaColunas.add(perc_valor);

		// VALOR's size of 14 counts digits. validarTamanhoCampos compares it with
		// BigDecimal.precision() after rounding to six decimals.
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		valor.put("tamanhoColuna", 14);
		listaColunas.add(valor);

		DataMap motivo = new DataMap();
		motivo.put("nomeColuna", "MOTIVO");
		motivo.put("tipoColuna", "T_ALFAMEDIUM");
		motivo.put("tamanhoColuna", 50);
		listaColunas.add(motivo);

		// The four date columns declare size 23, but validarTamanhoCampos has no check for them.
		// The execute methods bind them as timestamps.
		DataMap dtini = new DataMap();
		dtini.put("nomeColuna", "DTINI");
		dtini.put("tipoColuna", "T_DATA");
		dtini.put("tamanhoColuna", 23);
		listaColunas.add(dtini);

		DataMap dtfim = new DataMap();
		dtfim.put("nomeColuna", "DTFIM");
		dtfim.put("tipoColuna", "T_DATA");
		dtfim.put("tamanhoColuna", 23);
		listaColunas.add(dtfim);

		DataMap dtini_oferta = new DataMap();
		dtini_oferta.put("nomeColuna", "DTINI_OFERTA");
		dtini_oferta.put("tipoColuna", "T_DATA");
		dtini_oferta.put("tamanhoColuna", 23);
		listaColunas.add(dtini_oferta);

		DataMap dtfim_oferta = new DataMap();
		dtfim_oferta.put("nomeColuna", "DTFIM_OFERTA");
		dtfim_oferta.put("tipoColuna", "T_DATA");
		dtfim_oferta.put("tamanhoColuna", 23);
		listaColunas.add(dtfim_oferta);

		DataMap entidade = new DataMap();
		entidade.put("nomeColuna", "ENTIDADE");
		entidade.put("tipoColuna", "T_ALFAMEDIUM");
		entidade.put("tamanhoColuna", 50);
		listaColunas.add(entidade);

		// Month and year sizes count characters of the number's decimal text, because
		// validarTamanhoCampos measures them with toString().length().
		DataMap mesini = new DataMap();
		mesini.put("nomeColuna", "MESINI");
		mesini.put("tipoColuna", "T_MES");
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
		anoini.put("tamanhoColuna", 4);
		listaColunas.add(anoini);

		DataMap anofim = new DataMap();
		anofim.put("nomeColuna", "ANOFIM");
		anofim.put("tipoColuna", "T_ANO");
		anofim.put("tamanhoColuna", 4);
		listaColunas.add(anofim);

		return listaColunas;
			}

	/**
	 * Turns a message key into display text. For each known key it asks MensagemLyceum first. A
	 * catalogue answer that differs from the key is returned. An answer equal to the key counts as
	 * not found, and the built-in sentence is returned instead. A key matching no branch is
	 * returned unchanged. A null key throws NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave){
		if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.bolsa.nao.informado")){
			// The catalogue is queried twice for a hit: once here for the comparison and again for
			// the returned value.
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Campo bolsa não informado.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.bolsa.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo bolsa não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.descricao.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Campo descricao não informado.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.descricao.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo descricao não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.tipo_bolsa.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Campo tipo_bolsa não informado.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.tipo_bolsa.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo tipo_bolsa não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.perc_valor.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Campo perc_valor não informado.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.perc_valor.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo perc_valor não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.valor.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Campo valor não informado.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.valor.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo valor não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.precisao.campo.valor.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Precisão do campo valor não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.motivo.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo motivo não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.entidade.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo entidade não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.mesini.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Campo mesini não informado.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.mesini.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo mesini não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.mesfim.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo mesfim não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.anoini.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Campo anoini não informado.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.anoini.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo anoini não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.anofim.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Tamanho do campo anofim não permitido.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.ofertabolsaspadrao.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "OfertaBolsasPadrao não cadastrado.";
		} else 			if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.ofertabolsaspadrao.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "OfertaBolsasPadrao já cadastrado.";
		} else 		if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.insercao.nao.permitida.nao.existe.tipobolsa.associado.a.ofertabolsaspadrao")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Inserção não permitida: não existe TipoBolsa associado a OfertaBolsasPadrao.";
		}  else 		if(chave.equals("lyceum.ly_oferta_bolsas_padrao.cadastro.alteracao.nao.permitida.nao.existe.tipobolsa.associado.a.ofertabolsaspadrao")){
			if(!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
				}
			return "Alteração não permitida: não existe TipoBolsa associado a OfertaBolsasPadrao.";
		} 		
		// Any key not listed above ends here, so the raw key itself becomes the message.
		return chave;
	}

	/**
	 * Requires seven fields: bolsa, descricao, tipo_bolsa, perc_valor, valor, mesini and anoini.
	 * Validacoes.ehNullOuVazio decides what counts as missing for each value type. motivo,
	 * entidade, the four dates, mesfim and anofim may be absent.
	 */
	protected void validarNull(Ly_oferta_bolsas_padrao entidade, boolean validaIdentity) {
			// Checks run top to bottom and throw on the first hit. An entity missing both bolsa
			// and valor therefore gets only the bolsa message.
			if (Validacoes.ehNullOuVazio(entidade.getBolsa())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.bolsa.nao.informado"));
			}		
			if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.descricao.nao.informado"));
			}		
			if (Validacoes.ehNullOuVazio(entidade.getTipo_bolsa())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.tipo_bolsa.nao.informado"));
			}		
			if (Validacoes.ehNullOuVazio(entidade.getPerc_valor())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.perc_valor.nao.informado"));
			}		
			if (Validacoes.ehNullOuVazio(entidade.getValor())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.valor.nao.informado"));
			}		
			if (Validacoes.ehNullOuVazio(entidade.getMesini())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.mesini.nao.informado"));
			}		
			if (Validacoes.ehNullOuVazio(entidade.getAnoini())) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.campo.anoini.nao.informado"));
			}		
	}

	/**
	 * Enforces upper bounds only, and a null value passes every check here. Strings are measured
	 * with length(), months and years through their decimal text, and valor through BigDecimal
	 * precision. The first violation throws, so later fields are not examined.
	 */
	protected void validarTamanhoCampos(Ly_oferta_bolsas_padrao entidade) {
			if (entidade.getBolsa() != null && entidade.getBolsa().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.bolsa.nao.permitido"));
			}		
			if (entidade.getDescricao() != null && entidade.getDescricao().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.descricao.nao.permitido"));
			}		
			if (entidade.getTipo_bolsa() != null && entidade.getTipo_bolsa().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.tipo_bolsa.nao.permitido"));
			}		
			if (entidade.getPerc_valor() != null && entidade.getPerc_valor().length() > 15) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.perc_valor.nao.permitido"));
			}		
		{	
			// The extra block keeps the local number scoped. number is reassigned below without
			// changing the entity's own valor.
			BigDecimal number = entidade.getValor();
			if (!Validacoes.ehNullOuVazio(number))
			{
				// Rounding to six decimals first means digits beyond the sixth are not counted,
				// and stripping trailing zeros removes the padding setScale adds. Example:
				// 12345678.1234567 becomes 12345678.123457, precision 14, and is accepted.
				// 123456789.123456 has precision 15 and is rejected. 5.5 becomes 5.500000 and then
				// 5.5, precision 2.
				number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
				// Precision counts significant digits on both sides of the point and is compared
				// with the 14 declared for VALOR in getDefinicaoColunas.
				if (number != null && number.precision() > 14) {
					throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.valor.nao.permitido"));
				}
			}
		}
			// MOTIVO and ENTIDADE are optional in validarNull but still limited to 50 characters
			// when present.
			if (entidade.getMotivo() != null && entidade.getMotivo().length() > 50) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.motivo.nao.permitido"));
			}		
			if (entidade.getEntidade() != null && entidade.getEntidade().length() > 50) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.entidade.nao.permitido"));
			}		
			// The decimal text includes any minus sign. So 12 and -5 pass with two characters,
			// while 100 fails with the mesini size message.
			if (entidade.getMesini() != null && (entidade.getMesini().toString()).length() > 2) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.mesini.nao.permitido"));
			}		
			// mesfim has no required check, so only its size is tested and a null value passes.
			if (entidade.getMesfim() != null && (entidade.getMesfim().toString()).length() > 2) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.mesfim.nao.permitido"));
			}		
			// Years allow four characters. 9999 passes and 10000 fails, and a negative value such
			// as -999 also fits in four.
			if (entidade.getAnoini() != null && (entidade.getAnoini().toString()).length() > 4) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.anoini.nao.permitido"));
			}		
			if (entidade.getAnofim() != null && (entidade.getAnofim().toString()).length() > 4) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.tamanho.campo.anofim.nao.permitido"));
			}		
	}

	@Override
	protected void validarCampos(Ly_oferta_bolsas_padrao entidadeVelha, Ly_oferta_bolsas_padrao entidadeNova, OperacaoDAO operacao) {
		// Picks which entity to check by operation: the new one on insert, the old one on delete,
		// and both on update. Any other operation value passes with no checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			// Validação para Insert !
			validarNull(entidadeNova, false);
			// Validação de tamanhos de campos
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Válidação para Delete !

			validarNull(entidadeVelha, true);
			// Validação de tamanhos de campos
			validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// validação para Update !
			validarNull(entidadeNova, true);
			// Validação de tamanhos de campos
			validarTamanhoCampos(entidadeNova);

			// On update the new entity is checked before the old one. When both are invalid, the
			// message therefore describes the new values.
			validarNull(entidadeVelha, true);
			// Validação de tamanhos de campos
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the key against the repository through existePK. A delete needs a non-null key that
	 * exists. An update fails only when the new entity has a non-null key that is absent. An
	 * insert fails only when the new entity has a non-null key that already exists. So a null key
	 * on insert or update passes this check.
	 */
	@Override
	protected void validarPrimaryKey(Ly_oferta_bolsas_padrao entidadeVelha, Ly_oferta_bolsas_padrao entidadeNova, OperacaoDAO operacao) {

		 if (operacao == OperacaoDAO.REMOCAO) {

			// The null test comes first so existePK is never given a null key. Both cases report
			// the record as not registered.
			if (entidadeVelha.getPK() == null || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_oferta_bolsas_padrao.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.ofertabolsaspadrao.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {

			if (entidadeNova.getPK() != null && (!getRepositorio().existePK(entidadeNova.getPK(), Ly_oferta_bolsas_padrao.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.ofertabolsaspadrao.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {

			// A match here means a duplicate key and is reported with the ja.cadastrado message
			// instead of nao.cadastrado.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_oferta_bolsas_padrao.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro.ofertabolsaspadrao.ja.cadastrado"));
			}
		} 
	}


	/**
	 * On insert and update, makes sure the new tipo_bolsa names an existing LY_TIPO_BOLSA row;
	 * delete is not checked. The query is skipped when tipo_bolsa is null, and on update when it
	 * equals the old value, so an unchanged reference is not verified again.
	 */
	protected void validarForeignKeyOfertaBolsaPadraoTipoBolsaFk(Ly_oferta_bolsas_padrao entidadeVelha, Ly_oferta_bolsas_padrao entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {


			//
			// TipoBolsa ofertaBolsaPadraoTipoBolsaFK
			//
			if (entidadeNova.getTipo_bolsa() == null) {
				// A null tipo_bolsa ends the check without a query. Rejecting a missing value is
				// left to validarNull.
				return;
			}

			//
			// Alteração
			//
			if (operacao == OperacaoDAO.ALTERACAO) {

				//
				// Alteração = Não alterou;
				//
				if (entidadeNova.getTipo_bolsa().equals(entidadeVelha.getTipo_bolsa())) {
					// equals is called on the new value, which is already known to be non-null, so
					// a null old value simply counts as a change.
					return;
				}
			}



			StringBuilder query = new StringBuilder();

			// DISTINCT 1 yields at most one row. Only whether a row exists matters, not its
			// content.
			query.append(" SELECT DISTINCT 1 ");
			query.append("FROM LY_TIPO_BOLSA ");
			query.append("WHERE  LY_TIPO_BOLSA.TIPO_BOLSA = :tipo_bolsa ");

			// The named parameter :tipo_bolsa in the query is bound through this map by name, not
			// by position.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_bolsa", entidadeNova.getTipo_bolsa());

			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from operacao.toString() in lowercase. It matches a
				// getErrorMessage entry only when that text is insercao or alteracao; otherwise
				// the raw key is thrown as the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_oferta_bolsas_padrao.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.tipobolsa.associado.a.ofertabolsaspadrao"));
			}

		}

	}

	/**
	 * This table has one relation to check: tipo_bolsa against LY_TIPO_BOLSA.
	 */
	@Override
	protected void validarForeignKey(Ly_oferta_bolsas_padrao entidadeVelha, Ly_oferta_bolsas_padrao entidadeNova, OperacaoDAO operacao) {
		// Ly_oferta_bolsas_padrao -> Ly_tipo_bolsa
		validarForeignKeyOfertaBolsaPadraoTipoBolsaFk(entidadeVelha, entidadeNova, operacao);
	} 




	/**
	 * Calls a_APrI_LY_OFERTA_BOLSAS_PADRAO with an error slot and the fifteen column values, all
	 * of them also registered as OUT. It then copies the returned values into entidade, replacing
	 * every field. The result is the procedure's first parameter, which may be null. When existeEP
	 * finds no procedure, it returns null without making any call.
	 */
	@Override 
	@SuppressWarnings("unused")
	protected String executePrI(Ly_oferta_bolsas_padrao entidade) {

		// A null result here means no procedure was called at all.
		if (!existeEP("a_APrI_LY_OFERTA_BOLSAS_PADRAO")) {
			return null;
		}

		// Only the CallableStatement is closed by the try-with-resources. conn comes from
		// getRepositorio() and is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// Sixteen placeholders: parameter 1 carries the text returned as erro, and parameters 2 to
		// 16 carry the columns in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OFERTA_BOLSAS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 is sent as SQL NULL and registered below as a VARCHAR OUT, so the
			// procedure can write an error text into it.
			stmt.setString(1, null);	//P
			stmt.setString(2, entidade.getBolsa());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getTipo_bolsa());
			stmt.setString(5, entidade.getPerc_valor());
			stmt.setBigDecimal(6, entidade.getValor());
			stmt.setString(7, entidade.getMotivo());
			// A null date stays SQL NULL; otherwise the java.util.Date value is sent as a
			// java.sql.Timestamp with the same milliseconds.
			stmt.setTimestamp(8, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(9, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setTimestamp(10, (entidade.getDtini_oferta() != null ? new java.sql.Timestamp(entidade.getDtini_oferta().getTime()) : null));
			stmt.setTimestamp(11, (entidade.getDtfim_oferta() != null ? new java.sql.Timestamp(entidade.getDtfim_oferta().getTime()) : null));
			stmt.setString(12, entidade.getEntidade());
			// Month and year values are widened to BigDecimal for the NUMERIC parameters, and a
			// null value stays SQL NULL.
			stmt.setBigDecimal(13, (entidade.getMesini() != null ? new BigDecimal(entidade.getMesini()) : null));
			stmt.setBigDecimal(14, (entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim()) : null));
			stmt.setBigDecimal(15, (entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini()) : null));
			stmt.setBigDecimal(16, (entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim()) : null));

			// Each parameter is registered as OUT after being set, which makes it in-out, so the
			// procedure can return a different value for any column.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);	//bolsa
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);	//descricao
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);	//tipo_bolsa
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);	//perc_valor
			// valor comes back as DECIMAL and the months and years as NUMERIC, matching the
			// BigDecimal values bound above.
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL);	//valor
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);	//motivo
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);	//dtini
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);	//dtfim
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);	//dtini_oferta
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);	//dtfim_oferta
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);	//entidade
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);	//mesini
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);	//mesfim
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);	//anoini
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);	//anofim

			stmt.execute();
			// erro is read before the field copies, and nothing checks it. The copies below
			// therefore run, and entidade is updated, even when the procedure returns an error
			// text.
			erro = stmt.getString(1);
			// The copies overwrite the entity with whatever the procedure returned. A SQL NULL
			// becomes null for the String, BigDecimal and Timestamp getters used here.
			entidade.setBolsa(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setTipo_bolsa(stmt.getString(4));
			entidade.setPerc_valor(stmt.getString(5));
			entidade.setValor(stmt.getBigDecimal(6));

			entidade.setMotivo(stmt.getString(7));
			entidade.setDtini(stmt.getTimestamp(8));
			entidade.setDtfim(stmt.getTimestamp(9));
			entidade.setDtini_oferta(stmt.getTimestamp(10));
			entidade.setDtfim_oferta(stmt.getTimestamp(11));
			entidade.setEntidade(stmt.getString(12));

			// getByte and getShort return 0 when the procedure hands back SQL NULL, so a null
			// mesini or anoini comes back as 0; mesfim and anofim keep null.
			entidade.setMesini(stmt.getByte(13));
			entidade.setMesfim(stmt.getObject(14) == null ? null : stmt.getByte(14));
			entidade.setAnoini(stmt.getShort(15));
			entidade.setAnofim(stmt.getObject(16) == null ? null : stmt.getShort(16));

		} catch (SQLException e) {
			// Both branches wrap only the driver message in TechneApplicationException. An error
			// code above 50000 ends the same way as any other code, and the SQLException itself is
			// not attached.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}  

		// Once execute has succeeded, erro holds getString(1), so the empty starting value only
		// stands in until then.
		return erro;

	}

	/**
	 * Same sixteen-parameter layout as executePrI, but only parameter 1 is registered as OUT.
	 * entidade is sent as it is and never updated. Returns the procedure's error text, or null
	 * when existeEP finds no procedure.
	 */
	@Override 
	@SuppressWarnings("unused")
	protected String executePoI(Ly_oferta_bolsas_padrao entidade) {

		if (!existeEP("a_APoI_LY_OFERTA_BOLSAS_PADRAO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OFERTA_BOLSAS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);	//P
			stmt.setString(2, entidade.getBolsa());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getTipo_bolsa());
			stmt.setString(5, entidade.getPerc_valor());
			stmt.setBigDecimal(6, entidade.getValor());
			stmt.setString(7, entidade.getMotivo());
			stmt.setTimestamp(8, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(9, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setTimestamp(10, (entidade.getDtini_oferta() != null ? new java.sql.Timestamp(entidade.getDtini_oferta().getTime()) : null));
			stmt.setTimestamp(11, (entidade.getDtfim_oferta() != null ? new java.sql.Timestamp(entidade.getDtfim_oferta().getTime()) : null));
			stmt.setString(12, entidade.getEntidade());
			stmt.setBigDecimal(13, (entidade.getMesini() != null ? new BigDecimal(entidade.getMesini()) : null));
			stmt.setBigDecimal(14, (entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim()) : null));
			stmt.setBigDecimal(15, (entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini()) : null));
			stmt.setBigDecimal(16, (entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim()) : null));

			// Only the error slot is OUT. Parameters 2 to 16 are inputs only here, unlike in
			// executePrI.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			// Whatever text the procedure leaves in parameter 1 is returned to the caller as is.
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}  

		return erro;

	}
	/**
	 * Calls the 31-parameter procedure: 1 is the error slot, 2 to 16 carry entidadeVelha and 17 to
	 * 31 carry entidadeNova, each block in getDefinicaoColunas order. Only parameter 1 and the new
	 * block are OUT, so only entidadeNova is refreshed. The method takes the new entity first but
	 * sends the old values first.
	 */
	@Override 
	@SuppressWarnings("unused")
	protected String executePrU(Ly_oferta_bolsas_padrao entidadeNova, Ly_oferta_bolsas_padrao entidadeVelha) {

		if (!existeEP("a_APrU_LY_OFERTA_BOLSAS_PADRAO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		// 31 placeholders: one error slot, then fifteen old values and fifteen new values.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OFERTA_BOLSAS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);	//P
			// Old values in positions 2 to 16 are inputs only and are never read back after the
			// call.
			stmt.setString(2, entidadeVelha.getBolsa());

			stmt.setString(3, entidadeVelha.getDescricao());

			stmt.setString(4, entidadeVelha.getTipo_bolsa());

			stmt.setString(5, entidadeVelha.getPerc_valor());

			stmt.setBigDecimal(6, entidadeVelha.getValor());

			stmt.setString(7, entidadeVelha.getMotivo());

			stmt.setTimestamp(8, (entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));

			stmt.setTimestamp(9, (entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));

			stmt.setTimestamp(10, (entidadeVelha.getDtini_oferta() != null ? new java.sql.Timestamp(entidadeVelha.getDtini_oferta().getTime()) : null));

			stmt.setTimestamp(11, (entidadeVelha.getDtfim_oferta() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim_oferta().getTime()) : null));

			stmt.setString(12, entidadeVelha.getEntidade());

			stmt.setBigDecimal(13, (entidadeVelha.getMesini() != null ? new BigDecimal(entidadeVelha.getMesini()) : null));

			stmt.setBigDecimal(14, (entidadeVelha.getMesfim() != null ? new BigDecimal(entidadeVelha.getMesfim()) : null));

			stmt.setBigDecimal(15, (entidadeVelha.getAnoini() != null ? new BigDecimal(entidadeVelha.getAnoini()) : null));

			stmt.setBigDecimal(16, (entidadeVelha.getAnofim() != null ? new BigDecimal(entidadeVelha.getAnofim()) : null));

			// Each new value sits 15 positions after its old counterpart: bolsa is 2 old and 17
			// new, and anofim is 16 old and 31 new.
			stmt.setString(17, entidadeNova.getBolsa());
			stmt.setString(18, entidadeNova.getDescricao());
			stmt.setString(19, entidadeNova.getTipo_bolsa());
			stmt.setString(20, entidadeNova.getPerc_valor());
			stmt.setBigDecimal(21, entidadeNova.getValor());
			stmt.setString(22, entidadeNova.getMotivo());
			stmt.setTimestamp(23, (entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
			stmt.setTimestamp(24, (entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
			stmt.setTimestamp(25, (entidadeNova.getDtini_oferta() != null ? new java.sql.Timestamp(entidadeNova.getDtini_oferta().getTime()) : null));
			stmt.setTimestamp(26, (entidadeNova.getDtfim_oferta() != null ? new java.sql.Timestamp(entidadeNova.getDtfim_oferta().getTime()) : null));
			stmt.setString(27, entidadeNova.getEntidade());
			stmt.setBigDecimal(28, (entidadeNova.getMesini() != null ? new BigDecimal(entidadeNova.getMesini()) : null));
			stmt.setBigDecimal(29, (entidadeNova.getMesfim() != null ? new BigDecimal(entidadeNova.getMesfim()) : null));
			stmt.setBigDecimal(30, (entidadeNova.getAnoini() != null ? new BigDecimal(entidadeNova.getAnoini()) : null));
			stmt.setBigDecimal(31, (entidadeNova.getAnofim() != null ? new BigDecimal(entidadeNova.getAnofim()) : null));

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Registering 17 to 31 as OUT lets the procedure adjust the new values before they are
			// copied into entidadeNova below.
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);	//bolsa
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);	//descricao
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);	//tipo_bolsa
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);	//perc_valor
			stmt.registerOutParameter(21, java.sql.Types.DECIMAL);	//valor
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);	//motivo
			stmt.registerOutParameter(23, java.sql.Types.TIMESTAMP);	//dtini
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);	//dtfim
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);	//dtini_oferta
			stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);	//dtfim_oferta
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);	//entidade
			stmt.registerOutParameter(28, java.sql.Types.NUMERIC);	//mesini
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC);	//mesfim
			stmt.registerOutParameter(30, java.sql.Types.NUMERIC);	//anoini
			stmt.registerOutParameter(31, java.sql.Types.NUMERIC);	//anofim

			stmt.execute();
			// As in executePrI, the copies into entidadeNova run whatever error text parameter 1
			// holds.
			erro = stmt.getString(1);
			entidadeNova.setBolsa(stmt.getString(17));
			entidadeNova.setDescricao(stmt.getString(18));
			entidadeNova.setTipo_bolsa(stmt.getString(19));
			entidadeNova.setPerc_valor(stmt.getString(20));
			entidadeNova.setValor(stmt.getBigDecimal(21));

			entidadeNova.setMotivo(stmt.getString(22));
			entidadeNova.setDtini(stmt.getTimestamp(23));
			entidadeNova.setDtfim(stmt.getTimestamp(24));
			entidadeNova.setDtini_oferta(stmt.getTimestamp(25));
			entidadeNova.setDtfim_oferta(stmt.getTimestamp(26));
			entidadeNova.setEntidade(stmt.getString(27));

			// As in executePrI, SQL NULL in mesini or anoini becomes 0 in entidadeNova.
			entidadeNova.setMesini(stmt.getByte(28));
			entidadeNova.setMesfim(stmt.getObject(29) == null ? null : stmt.getByte(29));
			entidadeNova.setAnoini(stmt.getShort(30));
			entidadeNova.setAnofim(stmt.getObject(31) == null ? null : stmt.getShort(31));

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}  

		return erro;

	}

	/**
	 * Same 31-parameter layout as executePrU, old values first and then new ones, but only
	 * parameter 1 is OUT, so neither entity is changed. Returns the procedure's error text, or
	 * null when existeEP finds no procedure.
	 */
	@Override 
	@SuppressWarnings("unused")
	protected String executePoU(Ly_oferta_bolsas_padrao entidadeNova, Ly_oferta_bolsas_padrao entidadeVelha) {

		if (!existeEP("a_APoU_LY_OFERTA_BOLSAS_PADRAO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OFERTA_BOLSAS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);	//P
			stmt.setString(2, entidadeVelha.getBolsa());

			stmt.setString(3, entidadeVelha.getDescricao());

			stmt.setString(4, entidadeVelha.getTipo_bolsa());

			stmt.setString(5, entidadeVelha.getPerc_valor());

			stmt.setBigDecimal(6, entidadeVelha.getValor());

			stmt.setString(7, entidadeVelha.getMotivo());

			stmt.setTimestamp(8, (entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null));

			stmt.setTimestamp(9, (entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null));

			stmt.setTimestamp(10, (entidadeVelha.getDtini_oferta() != null ? new java.sql.Timestamp(entidadeVelha.getDtini_oferta().getTime()) : null));

			stmt.setTimestamp(11, (entidadeVelha.getDtfim_oferta() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim_oferta().getTime()) : null));

			stmt.setString(12, entidadeVelha.getEntidade());

			stmt.setBigDecimal(13, (entidadeVelha.getMesini() != null ? new BigDecimal(entidadeVelha.getMesini()) : null));

			stmt.setBigDecimal(14, (entidadeVelha.getMesfim() != null ? new BigDecimal(entidadeVelha.getMesfim()) : null));

			stmt.setBigDecimal(15, (entidadeVelha.getAnoini() != null ? new BigDecimal(entidadeVelha.getAnoini()) : null));

			stmt.setBigDecimal(16, (entidadeVelha.getAnofim() != null ? new BigDecimal(entidadeVelha.getAnofim()) : null));

			stmt.setString(17, entidadeNova.getBolsa());
			stmt.setString(18, entidadeNova.getDescricao());
			stmt.setString(19, entidadeNova.getTipo_bolsa());
			stmt.setString(20, entidadeNova.getPerc_valor());
			stmt.setBigDecimal(21, entidadeNova.getValor());
			stmt.setString(22, entidadeNova.getMotivo());
			stmt.setTimestamp(23, (entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null));
			stmt.setTimestamp(24, (entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null));
			stmt.setTimestamp(25, (entidadeNova.getDtini_oferta() != null ? new java.sql.Timestamp(entidadeNova.getDtini_oferta().getTime()) : null));
			stmt.setTimestamp(26, (entidadeNova.getDtfim_oferta() != null ? new java.sql.Timestamp(entidadeNova.getDtfim_oferta().getTime()) : null));
			stmt.setString(27, entidadeNova.getEntidade());
			stmt.setBigDecimal(28, (entidadeNova.getMesini() != null ? new BigDecimal(entidadeNova.getMesini()) : null));
			stmt.setBigDecimal(29, (entidadeNova.getMesfim() != null ? new BigDecimal(entidadeNova.getMesfim()) : null));
			stmt.setBigDecimal(30, (entidadeNova.getAnoini() != null ? new BigDecimal(entidadeNova.getAnoini()) : null));
			stmt.setBigDecimal(31, (entidadeNova.getAnofim() != null ? new BigDecimal(entidadeNova.getAnofim()) : null));

			// Only the error slot is registered, so positions 17 to 31 are plain inputs here.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}  

		return erro;

	}

	/**
	 * Same shape as executePrI, applied to the record being deleted. All fifteen columns are
	 * in-out and are copied back into entidade after the call.
	 */
	@Override 
	@SuppressWarnings("unused")
	protected String executePrD(Ly_oferta_bolsas_padrao entidade) {

		if (!existeEP("a_APrD_LY_OFERTA_BOLSAS_PADRAO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OFERTA_BOLSAS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);	//P
			stmt.setString(2, entidade.getBolsa());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getTipo_bolsa());
			stmt.setString(5, entidade.getPerc_valor());
			stmt.setBigDecimal(6, entidade.getValor());
			stmt.setString(7, entidade.getMotivo());
			stmt.setTimestamp(8, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(9, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setTimestamp(10, (entidade.getDtini_oferta() != null ? new java.sql.Timestamp(entidade.getDtini_oferta().getTime()) : null));
			stmt.setTimestamp(11, (entidade.getDtfim_oferta() != null ? new java.sql.Timestamp(entidade.getDtfim_oferta().getTime()) : null));
			stmt.setString(12, entidade.getEntidade());
			stmt.setBigDecimal(13, (entidade.getMesini() != null ? new BigDecimal(entidade.getMesini()) : null));
			stmt.setBigDecimal(14, (entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim()) : null));
			stmt.setBigDecimal(15, (entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini()) : null));
			stmt.setBigDecimal(16, (entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim()) : null));

			// As in executePrI, the error slot and every column are registered as OUT.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);	//bolsa
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);	//descricao
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);	//tipo_bolsa
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);	//perc_valor
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL);	//valor
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);	//motivo
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);	//dtini
			stmt.registerOutParameter(9, java.sql.Types.TIMESTAMP);	//dtfim
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);	//dtini_oferta
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);	//dtfim_oferta
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);	//entidade
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);	//mesini
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);	//mesfim
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);	//anoini
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);	//anofim

			stmt.execute();
			erro = stmt.getString(1);
			// entidade takes the procedure's values even though it describes the row being
			// deleted, so a caller reading it afterwards sees the procedure's version.
			entidade.setBolsa(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setTipo_bolsa(stmt.getString(4));
			entidade.setPerc_valor(stmt.getString(5));
			entidade.setValor(stmt.getBigDecimal(6));

			entidade.setMotivo(stmt.getString(7));
			entidade.setDtini(stmt.getTimestamp(8));
			entidade.setDtfim(stmt.getTimestamp(9));
			entidade.setDtini_oferta(stmt.getTimestamp(10));
			entidade.setDtfim_oferta(stmt.getTimestamp(11));
			entidade.setEntidade(stmt.getString(12));

			// As in executePrI, SQL NULL in mesini or anoini becomes 0.
			entidade.setMesini(stmt.getByte(13));
			entidade.setMesfim(stmt.getObject(14) == null ? null : stmt.getByte(14));
			entidade.setAnoini(stmt.getShort(15));
			entidade.setAnofim(stmt.getObject(16) == null ? null : stmt.getShort(16));

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}  

		return erro;

	}

	/**
	 * Same inputs as executePrD with only parameter 1 as OUT. entidade is left as it was, and only
	 * the error text is returned, or null when there is no procedure.
	 */
	@Override 
	@SuppressWarnings("unused")
	protected String executePoD(Ly_oferta_bolsas_padrao entidade) {

		if (!existeEP("a_APoD_LY_OFERTA_BOLSAS_PADRAO")) {
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OFERTA_BOLSAS_PADRAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);	//P
			stmt.setString(2, entidade.getBolsa());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getTipo_bolsa());
			stmt.setString(5, entidade.getPerc_valor());
			stmt.setBigDecimal(6, entidade.getValor());
			stmt.setString(7, entidade.getMotivo());
			stmt.setTimestamp(8, (entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null));
			stmt.setTimestamp(9, (entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null));
			stmt.setTimestamp(10, (entidade.getDtini_oferta() != null ? new java.sql.Timestamp(entidade.getDtini_oferta().getTime()) : null));
			stmt.setTimestamp(11, (entidade.getDtfim_oferta() != null ? new java.sql.Timestamp(entidade.getDtfim_oferta().getTime()) : null));
			stmt.setString(12, entidade.getEntidade());
			stmt.setBigDecimal(13, (entidade.getMesini() != null ? new BigDecimal(entidade.getMesini()) : null));
			stmt.setBigDecimal(14, (entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim()) : null));
			stmt.setBigDecimal(15, (entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini()) : null));
			stmt.setBigDecimal(16, (entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim()) : null));

			// Parameters 2 to 16 stay inputs only, so nothing is read back apart from the error
			// text.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);

		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}  

		// Reached only after execute has succeeded, so the value returned is what the procedure
		// placed in parameter 1.
		return erro;

	}





}
