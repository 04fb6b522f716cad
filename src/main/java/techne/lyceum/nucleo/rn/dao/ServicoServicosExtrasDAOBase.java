/*
 * Supplies the table-specific pieces that the generic ServicoDAO base needs for
 * LY_SERVICOS_EXTRAS: column metadata, message lookup, field validation, primary and foreign key
 * checks, and calls to optional stored procedures for inserts, updates and deletes. validarCampos
 * runs the required-field checks and then the length checks on whichever entity or entities the
 * operation touches. validarPrimaryKey and validarForeignKey query the shared repository for
 * matching rows in this table, LY_ALUNO and LY_TABELA_SERVICOS. Every validation failure is a
 * LyceumException whose text comes from getErrorMessage. The execute methods run only when
 * existeEP finds the named procedure; the Pr variants copy the procedure's output values back into
 * the entity, while the Po variants read only the error string.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_servicos_extras;

/**
 * Declared abstract, so a concrete subclass must be instantiated. Every method here reaches the
 * database through getRepositorio(), for key lookups, foreign key queries and connections for the
 * procedure calls alike.
 */
public abstract class ServicoServicosExtrasDAOBase extends ServicoDAO<Ly_servicos_extras>{

		public String getTabela() {
			return "LY_SERVICOS_EXTRAS";
		}

/**
 * Builds a fresh list of 13 descriptors, one per column. Each descriptor is a DataMap with
 * nomeColuna, tipoColuna and tamanhoColuna. The order here matches parameters 2 to 14 of every
 * procedure call below. Most sizes match the limits enforced in validarTamanhoCampos, for example
 * 20 for ALUNO and 100 for MOTIVO_CANCEL.
 */
public List<DataMap> getDefinicaoColunas(){
			  List<DataMap> listaColunas = new ArrayList<DataMap>();
			  
		      DataMap aluno = new DataMap();
		      aluno.put("nomeColuna"   , "ALUNO");
		      aluno.put("tipoColuna"   , "T_CODIGO");
		      aluno.put("tamanhoColuna", 20);
		      listaColunas.add(aluno);

		      DataMap servico = new DataMap();
		      servico.put("nomeColuna"   , "SERVICO");
		      servico.put("tipoColuna"   , "T_CODIGO");
		      servico.put("tamanhoColuna", 20);
		      listaColunas.add(servico);

		      DataMap num_serv_extra = new DataMap();
		      num_serv_extra.put("nomeColuna"   , "NUM_SERV_EXTRA");
		      num_serv_extra.put("tipoColuna"   , "T_NUMERO");
		      num_serv_extra.put("tamanhoColuna", 10);
		      listaColunas.add(num_serv_extra);

		      DataMap quantidade = new DataMap();
		      quantidade.put("nomeColuna"   , "QUANTIDADE");
		      quantidade.put("tipoColuna"   , "T_NUMERO_PEQUENO");
		      quantidade.put("tamanhoColuna", 3);
		      listaColunas.add(quantidade);

		      // CUSTO_UNITARIO is the only column typed as plain "decimal". Its size of 14 is the
		      // precision limit applied after rounding to six decimals in validarTamanhoCampos.
		      DataMap custo_unitario = new DataMap();
		      custo_unitario.put("nomeColuna"   , "CUSTO_UNITARIO");
		      custo_unitario.put("tipoColuna"   , "decimal");
		      custo_unitario.put("tamanhoColuna", 14);
		      listaColunas.add(custo_unitario);

		      DataMap mesini = new DataMap();
		      mesini.put("nomeColuna"   , "MESINI");
		      mesini.put("tipoColuna"   , "T_MES");
		      mesini.put("tamanhoColuna", 2);
		      listaColunas.add(mesini);

		      DataMap mesfim = new DataMap();
		      mesfim.put("nomeColuna"   , "MESFIM");
		      mesfim.put("tipoColuna"   , "T_MES");
		      mesfim.put("tamanhoColuna", 2);
		      listaColunas.add(mesfim);

		      DataMap anoini = new DataMap();
		      anoini.put("nomeColuna"   , "ANOINI");
		      anoini.put("tipoColuna"   , "T_ANO");
		      anoini.put("tamanhoColuna", 4);
		      listaColunas.add(anoini);

		      DataMap anofim = new DataMap();
		      anofim.put("nomeColuna"   , "ANOFIM");
		      anofim.put("tipoColuna"   , "T_ANO");
		      anofim.put("tamanhoColuna", 4);
		      listaColunas.add(anofim);

		      // The three date columns use a size of 23. No check in this class limits their
		      // values.
		      DataMap data_inclusao = new DataMap();
		      data_inclusao.put("nomeColuna"   , "DATA_INCLUSAO");
		      data_inclusao.put("tipoColuna"   , "T_DATA");
		      data_inclusao.put("tamanhoColuna", 23);
		      listaColunas.add(data_inclusao);

		      DataMap data_alt = new DataMap();
		      data_alt.put("nomeColuna"   , "DATA_ALT");
		      data_alt.put("tipoColuna"   , "T_DATA");
		      data_alt.put("tamanhoColuna", 23);
		      listaColunas.add(data_alt);

		      DataMap data_cancel = new DataMap();
		      data_cancel.put("nomeColuna"   , "DATA_CANCEL");
		      data_cancel.put("tipoColuna"   , "T_DATA");
		      data_cancel.put("tamanhoColuna", 23);
		      listaColunas.add(data_cancel);

		      DataMap motivo_cancel = new DataMap();
		      motivo_cancel.put("nomeColuna"   , "MOTIVO_CANCEL");
		      motivo_cancel.put("tipoColuna"   , "T_ALFALARGE");
		      motivo_cancel.put("tamanhoColuna", 100);
		      listaColunas.add(motivo_cancel);

			  
			  return listaColunas;
		}

		/**
		 * Returns localized text when MensagemLyceum knows the key, and the built-in Portuguese
		 * default when the lookup hands back the key itself. The lookup is made twice per match:
		 * once in the comparison and once for the returned value. chave must not be null, because
		 * chave.equals is called on it directly.
		 */
		public String getErrorMessage(String chave) {						
 			  // The fixed prefix lyceum.ly_servicos_extras.cadastro is followed by either a field
 			  // rule, a key existence rule or a foreign key rule. The foreign key keys must stay
 			  // in step with the keys that validarForeignKey* assemble at run time.
 			  if(chave.equals("lyceum.ly_servicos_extras.cadastro.campo.aluno.nao.informado")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo aluno não informado.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.aluno.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo aluno não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.campo.servico.nao.informado")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo servico não informado.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.servico.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo servico não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.campo.num_serv_extra.nao.informado")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo num_serv_extra não informado.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.num_serv_extra.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo num_serv_extra não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.quantidade.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo quantidade não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.custo_unitario.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo custo_unitario não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.precisao.campo.custo_unitario.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Precisão do campo custo_unitario não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.campo.mesini.nao.informado")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo mesini não informado.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.mesini.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo mesini não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.mesfim.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo mesfim não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.campo.anoini.nao.informado")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Campo anoini não informado.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.anoini.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo anoini não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.anofim.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo anofim não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.tamanho.campo.motivo_cancel.nao.permitido")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Tamanho do campo motivo_cancel não permitido.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.servicosextras.nao.cadastrado")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "ServicosExtras não cadastrado.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.servicosextras.ja.cadastrado")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "ServicosExtras já cadastrado.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.servicosextras")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe Aluno associado a ServicosExtras.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.servicosextras")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe Aluno associado a ServicosExtras.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.servicosextras")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Inserção não permitida: não existe TabelaServicos associado a ServicosExtras.";
 			  }else if(chave.equals("lyceum.ly_servicos_extras.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.servicosextras")){ 
			    return !chave.equals(MensagemLyceum.get(chave)) ? MensagemLyceum.get(chave) : "Alteração não permitida: não existe TabelaServicos associado a ServicosExtras.";
 			      }

			  // A key with no branch above is returned unchanged, so a caller sees the raw key as
			  // its message text.
			  return chave;
		}

		/**
		 * Aluno, servico, num_serv_extra, mesini and anoini are required. Quantidade,
		 * custo_unitario, mesfim, anofim, the dates and motivo_cancel may all be null. The first
		 * missing field throws, so only one problem is reported per call. validaIdentity is
		 * accepted, but none of these checks depends on it.
		 */
		protected void validarNull(Ly_servicos_extras entidade, boolean validaIdentity){

 			  if(Validacoes.ehNullOuVazio(entidade.getAluno())){ 
			    throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.campo.aluno.nao.informado"));
			  }

 			  if(Validacoes.ehNullOuVazio(entidade.getServico())){ 
			    throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.campo.servico.nao.informado"));
			  }

 			  if(Validacoes.ehNullOuVazio(entidade.getNum_serv_extra())){ 
			    throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.campo.num_serv_extra.nao.informado"));
			  }

 			  
 			  if(Validacoes.ehNullOuVazio(entidade.getMesini())){ 
			    throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.campo.mesini.nao.informado"));
			  }

 			  if(Validacoes.ehNullOuVazio(entidade.getAnoini())){ 
			    throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.campo.anoini.nao.informado"));
			  }

 			    
		}
		
		/**
		 * Null fields are skipped, because presence is validarNull's job. Strings are limited by
		 * character count and whole numbers by the length of their decimal text. The first field
		 * over its limit throws.
		 */
		protected void validarTamanhoCampos(Ly_servicos_extras entidade){

				  if(entidade.getAluno() != null && 
			       entidade.getAluno().length() > 20){
			       throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.aluno.nao.permitido"));
				  }

				  if(entidade.getServico() != null && 
			       entidade.getServico().length() > 20){
			       throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.servico.nao.permitido"));
				  }

				  // The text length counts a minus sign. For quantidade, 999 and -99 both pass
				  // with 3 characters, while 1000 and -100 fail with 4.
				  if(entidade.getNum_serv_extra() != null && 
			       entidade.getNum_serv_extra().toString().length() > 10){
			       throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.num_serv_extra.nao.permitido"));
				  }

				  if(entidade.getQuantidade() != null && 
			       entidade.getQuantidade().toString().length() > 3){
			       throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.quantidade.nao.permitido"));
				  }

										  // The cost is rounded HALF_UP to six decimals, and
										  // trailing zeros are stripped before its precision is
										  // counted. For example, 12345678.1234567 becomes
										  // 12345678.123457, which has 14 digits and passes.
										  // 123456789.123456 has 15 digits and is rejected. Digits
										  // beyond the sixth decimal never count, because rounding
										  // removes them first.
										  BigDecimal number = entidade.getCusto_unitario();				  if(!Validacoes.ehNullOuVazio(number)){
						  number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
						  if(number !=null && number.precision() > 14){
			          throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.custo_unitario.nao.permitido"));
						  }
					  }

				  // Only the digit count is checked here. A month such as 13 or a year such as 0
				  // passes, and only 100 for a month or 10000 for a year fails.
				  if(entidade.getMesini() != null && 
			       entidade.getMesini().toString().length() > 2){
			       throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.mesini.nao.permitido"));
				  }

				  if(entidade.getMesfim() != null && 
			       entidade.getMesfim().toString().length() > 2){
			       throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.mesfim.nao.permitido"));
				  }

				  if(entidade.getAnoini() != null && 
			       entidade.getAnoini().toString().length() > 4){
			       throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.anoini.nao.permitido"));
				  }

				  if(entidade.getAnofim() != null && 
			       entidade.getAnofim().toString().length() > 4){
			       throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.anofim.nao.permitido"));
				  }

				  
				  if(entidade.getMotivo_cancel() != null && 
			       entidade.getMotivo_cancel().length() > 100){
			       throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.tamanho.campo.motivo_cancel.nao.permitido"));
				  }

				}

		/**
		 * Insertion checks only the new entity and removal checks only the old one. Alteration
		 * checks both, new first. Any other OperacaoDAO value passes without a check.
		 */
		@Override
		protected void validarCampos(Ly_servicos_extras entidadeVelha, Ly_servicos_extras entidadeNova, OperacaoDAO operacao) {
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
		 * Existence is tested with getRepositorio().existePK against Ly_servicos_extras. Removal
		 * requires an old key that is present in the table. Alteration rejects a new key that is
		 * not present, but skips the test when the new key is null. Insertion rejects a new key
		 * that is already present.
		 */
		@Override
		protected void validarPrimaryKey(Ly_servicos_extras entidadeVelha, Ly_servicos_extras entidadeNova, OperacaoDAO operacao) {
				if (operacao == OperacaoDAO.REMOCAO) {
	 					// A null key on the row being removed is reported with the same
	 					// not-registered message as a key that is missing from the table.
	 					if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_servicos_extras.class)) {
								throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.servicosextras.nao.cadastrado"));
	 					}
				} else if (operacao == OperacaoDAO.ALTERACAO) {
						if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_servicos_extras.class)) {
								throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.servicosextras.nao.cadastrado"));
						}
				} else if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_servicos_extras.class)) {
						throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro.servicosextras.ja.cadastrado"));
				}
		}		

 		/**
 		 * Applies to insertion and alteration only. A null aluno is left to validarNull. In an
 		 * alteration that keeps the same aluno, no query is made. Otherwise the row is accepted
 		 * only when LY_ALUNO has at least one row with that ALUNO value, which is bound as the
 		 * named parameter :aluno.
 		 */
 		protected void validarForeignKeyFkLyExtraAlunoALyTabel(Ly_servicos_extras entidadeVelha, Ly_servicos_extras entidadeNova, OperacaoDAO operacao) {
			if (operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getAluno() == null) {
            return;
        }
        // entidadeVelha is read only on this alteration path. An insertion never touches it.
        if (operacao==OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
            return;
        }
					
				// Inicializa a query e parâmentros a validação
				String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE " + 
								" LY_ALUNO.ALUNO = :aluno ";
				
				Map<String, Object> params = new HashMap<String, Object>();
	
				params.put("aluno", entidadeNova.getAluno());
	      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
	        // The message key is built from the operation, so insercao and alteracao must be what
	        // operacao.toString().toLowerCase() yields. Only then does the key match an entry in
	        // getErrorMessage. If it does not match, the raw key becomes the message.
	        throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.aluno.associado.a.servicosextras"));
	      }
			}
		}


 		/**
 		 * Applies the same rules as the aluno check to servico. A null value or an unchanged value
 		 * in an alteration skips the query. Otherwise at least one LY_TABELA_SERVICOS row must
 		 * carry that SERVICO, bound as :servico.
 		 */
 		protected void validarForeignKeyFkLyExtraServicoALyTabel(Ly_servicos_extras entidadeVelha, Ly_servicos_extras entidadeNova, OperacaoDAO operacao) {
			if (operacao==OperacaoDAO.INSERCAO || operacao==OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getServico() == null) {
            return;
        }
        if (operacao==OperacaoDAO.ALTERACAO && entidadeNova.getServico().equals(entidadeVelha.getServico())) {
            return;
        }
					
				// Inicializa a query e parâmentros a validação
				String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE " + 
								" LY_TABELA_SERVICOS.SERVICO = :servico ";
				
				Map<String, Object> params = new HashMap<String, Object>();
	
				params.put("servico", entidadeNova.getServico());
	      if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
	        throw new LyceumException(getErrorMessage("lyceum.ly_servicos_extras.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.tabelaservicos.associado.a.servicosextras"));
	      }
			}
		}

		/**
		 * Aluno is checked before servico, so a row that fails both reports only the aluno
		 * problem.
		 */
		@Override
		protected void validarForeignKey(Ly_servicos_extras entidadeVelha, Ly_servicos_extras entidadeNova, OperacaoDAO operacao) {
				validarForeignKeyFkLyExtraAlunoALyTabel(entidadeVelha, entidadeNova, operacao);
				validarForeignKeyFkLyExtraServicoALyTabel(entidadeVelha, entidadeNova, operacao);
		}

	/**
	 * Calls a_APrI_LY_SERVICOS_EXTRAS with the whole entity. Parameters 2 to 14 are also outputs,
	 * and their results replace the entity's fields, so the procedure can rewrite the row about to
	 * be inserted. The method returns whatever the procedure places in parameter 1.
	 */
	@Override
	protected String executePrI(Ly_servicos_extras entidade) {
				
				// A null return means the procedure does not exist. It is distinct from the
				// string, possibly null, that a procedure returns through parameter 1.
				if (!existeEP("a_APrI_LY_SERVICOS_EXTRAS")) return null;
	  		
		  	// Try-with-resources closes only the statement. The connection comes from the
		  	// repository and is not closed here.
		  	Connection conn = getRepositorio().getConnection();     
				String erro = "";					
				
				try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SERVICOS_EXTRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
 							// Parameter 1 carries the procedure's error text out. It is sent in as
 							// null and read back after execution.
 							stmt.setString(1, null);													      
        stmt.setString(2, entidade.getAluno());
        stmt.setString(3, entidade.getServico());
        // The boxed whole numbers are converted to BigDecimal, and a null stays null. Parameter
        // positions follow the column order in getDefinicaoColunas.
        stmt.setBigDecimal(4, entidade.getNum_serv_extra() != null ? new BigDecimal(entidade.getNum_serv_extra()) : null);
        stmt.setBigDecimal(5, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);
        stmt.setBigDecimal(6, entidade.getCusto_unitario());
        stmt.setBigDecimal(7, entidade.getMesini() != null ? new BigDecimal(entidade.getMesini()) : null);
        stmt.setBigDecimal(8, entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim()) : null);
        stmt.setBigDecimal(9, entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini()) : null);
        stmt.setBigDecimal(10, entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim()) : null);
        // Each date is sent as a java.sql.Timestamp built from its millisecond value.
        stmt.setTimestamp(11, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
        stmt.setTimestamp(12, entidade.getData_alt() != null ? new java.sql.Timestamp(entidade.getData_alt().getTime()) : null);
        stmt.setTimestamp(13, entidade.getData_cancel() != null ? new java.sql.Timestamp(entidade.getData_cancel().getTime()) : null);
        stmt.setString(14, entidade.getMotivo_cancel());

			// Registering parameters 2 to 14 as outputs is what lets the reads after execute
			// return the procedure's values. The JDBC types match the way each parameter is set:
			// VARCHAR for strings, NUMERIC or DECIMAL for numbers and TIMESTAMP for dates.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);													      
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC); // Num serv extra 
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC); // Quantidade 
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL); // Custo unitario
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);  // Mesini 
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);  // Mesfim 
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);  // Anoini 
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);  // Anofim 
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);

					stmt.execute();
					// The error text is read before the fields are overwritten. It is returned
					// after every field has been copied back, even when it is non-empty.
					erro = stmt.getString(1);												
          entidade.setAluno(stmt.getString(2));
          entidade.setServico(stmt.getString(3));
          // JDBC getLong, getShort and getByte return 0 for an SQL NULL num_serv_extra, mesini or
          // anoini; quantidade, mesfim and anofim keep null.
          entidade.setNum_serv_extra(stmt.getLong(4));  // Num serv extra  
          entidade.setQuantidade(stmt.getObject(5) == null ? null : stmt.getShort(5));  // Quantidade  
          entidade.setCusto_unitario(stmt.getBigDecimal(6)); 
          entidade.setMesini(stmt.getByte(7));  // Mesini  
          entidade.setMesfim(stmt.getObject(8) == null ? null : stmt.getByte(8));  // Mesfim  
          entidade.setAnoini(stmt.getShort(9));  // Anoini  
          entidade.setAnofim(stmt.getObject(10) == null ? null : stmt.getShort(10));  // Anofim  
          entidade.setData_inclusao(stmt.getTimestamp(11));
          entidade.setData_alt(stmt.getTimestamp(12));
          entidade.setData_cancel(stmt.getTimestamp(13));
          entidade.setMotivo_cancel(stmt.getString(14));

					return erro;
		  	} catch (java.sql.SQLException e) {
		  		// Both branches wrap the driver's message in a TechneApplicationException. A
		  		// caller therefore sees the same exception type whatever the SQL error code is.
		  		if (e.getErrorCode() > 50000) {
							throw new TechneApplicationException(e.getMessage());
		  		} else {
							throw new TechneApplicationException(e.getMessage());
		  		}
		  	}
		   
}
	
/**
 * Sends the same 14 parameters as executePrI. Only parameter 1 is registered as an output, so the
 * entity is never changed here. The return value is the procedure's error text, or null when the
 * procedure does not exist.
 */
@Override
protected String executePoI(Ly_servicos_extras entidade) {
				if (!existeEP("a_APoI_LY_SERVICOS_EXTRAS")) return null;
	  		
		  	Connection conn = getRepositorio().getConnection();     
				String erro = "";					
				
				try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SERVICOS_EXTRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
 							stmt.setString(1, null);													      
        stmt.setString(2, entidade.getAluno());
        stmt.setString(3, entidade.getServico());
        stmt.setBigDecimal(4, entidade.getNum_serv_extra() != null ? new BigDecimal(entidade.getNum_serv_extra()) : null);
        stmt.setBigDecimal(5, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);
        stmt.setBigDecimal(6, entidade.getCusto_unitario());
        stmt.setBigDecimal(7, entidade.getMesini() != null ? new BigDecimal(entidade.getMesini()) : null);
        stmt.setBigDecimal(8, entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim()) : null);
        stmt.setBigDecimal(9, entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini()) : null);
        stmt.setBigDecimal(10, entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim()) : null);
        stmt.setTimestamp(11, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
        stmt.setTimestamp(12, entidade.getData_alt() != null ? new java.sql.Timestamp(entidade.getData_alt().getTime()) : null);
        stmt.setTimestamp(13, entidade.getData_cancel() != null ? new java.sql.Timestamp(entidade.getData_cancel().getTime()) : null);
        stmt.setString(14, entidade.getMotivo_cancel());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);													      
					stmt.execute();
					erro = stmt.getString(1);												
					return erro;
		  	} catch (java.sql.SQLException e) {
		  		if (e.getErrorCode() > 50000) {
							throw new TechneApplicationException(e.getMessage());
		  		} else {
							throw new TechneApplicationException(e.getMessage());
		  		}
		  	}
		   
}
	
/**
 * The procedure receives the old row first and the new row second, even though the method takes
 * entidadeNova first. Only values from the new row are copied back.
 */
@Override
protected String executePrU(Ly_servicos_extras entidadeNova, Ly_servicos_extras entidadeVelha) {
				if (!existeEP("a_APrU_LY_SERVICOS_EXTRAS")) return null;
	  		
		  	Connection conn = getRepositorio().getConnection();     
				String erro = "";					
				
				// The procedure takes 27 parameters: 1 is the error text, 2 to 14 are the old row,
				// and 15 to 27 are the new row. Both rows use the column order of
				// getDefinicaoColunas.
				try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SERVICOS_EXTRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
 							stmt.setString(1, null);													      
        stmt.setString(2, entidadeVelha.getAluno());
        stmt.setString(3, entidadeVelha.getServico());
        stmt.setBigDecimal(4, entidadeVelha.getNum_serv_extra() != null ? new BigDecimal(entidadeVelha.getNum_serv_extra()) : null);
        stmt.setBigDecimal(5, entidadeVelha.getQuantidade() != null ? new BigDecimal(entidadeVelha.getQuantidade()) : null);
        stmt.setBigDecimal(6, entidadeVelha.getCusto_unitario());
        stmt.setBigDecimal(7, entidadeVelha.getMesini() != null ? new BigDecimal(entidadeVelha.getMesini()) : null);
        stmt.setBigDecimal(8, entidadeVelha.getMesfim() != null ? new BigDecimal(entidadeVelha.getMesfim()) : null);
        stmt.setBigDecimal(9, entidadeVelha.getAnoini() != null ? new BigDecimal(entidadeVelha.getAnoini()) : null);
        stmt.setBigDecimal(10, entidadeVelha.getAnofim() != null ? new BigDecimal(entidadeVelha.getAnofim()) : null);
        stmt.setTimestamp(11, entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
        stmt.setTimestamp(12, entidadeVelha.getData_alt() != null ? new java.sql.Timestamp(entidadeVelha.getData_alt().getTime()) : null);
        stmt.setTimestamp(13, entidadeVelha.getData_cancel() != null ? new java.sql.Timestamp(entidadeVelha.getData_cancel().getTime()) : null);
        stmt.setString(14, entidadeVelha.getMotivo_cancel());

        stmt.setString(15, entidadeNova.getAluno());
        stmt.setString(16, entidadeNova.getServico());
        stmt.setBigDecimal(17, entidadeNova.getNum_serv_extra() != null ? new BigDecimal(entidadeNova.getNum_serv_extra()) : null);
        stmt.setBigDecimal(18, entidadeNova.getQuantidade() != null ? new BigDecimal(entidadeNova.getQuantidade()) : null);
        stmt.setBigDecimal(19, entidadeNova.getCusto_unitario());
        stmt.setBigDecimal(20, entidadeNova.getMesini() != null ? new BigDecimal(entidadeNova.getMesini()) : null);
        stmt.setBigDecimal(21, entidadeNova.getMesfim() != null ? new BigDecimal(entidadeNova.getMesfim()) : null);
        stmt.setBigDecimal(22, entidadeNova.getAnoini() != null ? new BigDecimal(entidadeNova.getAnoini()) : null);
        stmt.setBigDecimal(23, entidadeNova.getAnofim() != null ? new BigDecimal(entidadeNova.getAnofim()) : null);
        stmt.setTimestamp(24, entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
        stmt.setTimestamp(25, entidadeNova.getData_alt() != null ? new java.sql.Timestamp(entidadeNova.getData_alt().getTime()) : null);
        stmt.setTimestamp(26, entidadeNova.getData_cancel() != null ? new java.sql.Timestamp(entidadeNova.getData_cancel().getTime()) : null);
        stmt.setString(27, entidadeNova.getMotivo_cancel());

			// Parameters 2 to 14 are left input-only, so entidadeVelha is never changed. Only 15
			// to 27 are read back into entidadeNova.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);													      
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC); // Num serv extra 
			stmt.registerOutParameter(18, java.sql.Types.NUMERIC); // Quantidade 
			stmt.registerOutParameter(19, java.sql.Types.DECIMAL); // Custo unitario
			stmt.registerOutParameter(20, java.sql.Types.NUMERIC);  // Mesini 
			stmt.registerOutParameter(21, java.sql.Types.NUMERIC);  // Mesfim 
			stmt.registerOutParameter(22, java.sql.Types.NUMERIC);  // Anoini 
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);  // Anofim 
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);

					stmt.execute();
					erro = stmt.getString(1);												
          entidadeNova.setAluno(stmt.getString(15));
          entidadeNova.setServico(stmt.getString(16));
          // As in executePrI, a NULL num_serv_extra, mesini or anoini reaches entidadeNova as 0;
          // the other numeric parameters keep null.
          entidadeNova.setNum_serv_extra(stmt.getLong(17));  // Num serv extra  
          entidadeNova.setQuantidade(stmt.getObject(18) == null ? null : stmt.getShort(18));  // Quantidade  
          entidadeNova.setCusto_unitario(stmt.getBigDecimal(19)); 
          entidadeNova.setMesini(stmt.getByte(20));  // Mesini  
          entidadeNova.setMesfim(stmt.getObject(21) == null ? null : stmt.getByte(21));  // Mesfim  
          entidadeNova.setAnoini(stmt.getShort(22));  // Anoini  
          entidadeNova.setAnofim(stmt.getObject(23) == null ? null : stmt.getShort(23));  // Anofim  
          entidadeNova.setData_inclusao(stmt.getTimestamp(24));
          entidadeNova.setData_alt(stmt.getTimestamp(25));
          entidadeNova.setData_cancel(stmt.getTimestamp(26));
          entidadeNova.setMotivo_cancel(stmt.getString(27));

					return erro;
		  	} catch (java.sql.SQLException e) {
		  		if (e.getErrorCode() > 50000) {
							throw new TechneApplicationException(e.getMessage());
		  		} else {
							throw new TechneApplicationException(e.getMessage());
		  		}
		  	}
		   
}
	
/**
 * Sends the same 27 parameters as executePrU, with the old row before the new one. Only parameter
 * 1 is read back, so neither entity changes. The result is the procedure's error text, or null
 * when a_APoU_LY_SERVICOS_EXTRAS does not exist.
 */
@Override
protected String executePoU(Ly_servicos_extras entidadeNova, Ly_servicos_extras entidadeVelha) {
				if (!existeEP("a_APoU_LY_SERVICOS_EXTRAS")) return null;
	  		
		  	Connection conn = getRepositorio().getConnection();     
				String erro = "";					
				
				try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SERVICOS_EXTRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
 							stmt.setString(1, null);													      
        stmt.setString(2, entidadeVelha.getAluno());
        stmt.setString(3, entidadeVelha.getServico());
        stmt.setBigDecimal(4, entidadeVelha.getNum_serv_extra() != null ? new BigDecimal(entidadeVelha.getNum_serv_extra()) : null);
        stmt.setBigDecimal(5, entidadeVelha.getQuantidade() != null ? new BigDecimal(entidadeVelha.getQuantidade()) : null);
        stmt.setBigDecimal(6, entidadeVelha.getCusto_unitario());
        stmt.setBigDecimal(7, entidadeVelha.getMesini() != null ? new BigDecimal(entidadeVelha.getMesini()) : null);
        stmt.setBigDecimal(8, entidadeVelha.getMesfim() != null ? new BigDecimal(entidadeVelha.getMesfim()) : null);
        stmt.setBigDecimal(9, entidadeVelha.getAnoini() != null ? new BigDecimal(entidadeVelha.getAnoini()) : null);
        stmt.setBigDecimal(10, entidadeVelha.getAnofim() != null ? new BigDecimal(entidadeVelha.getAnofim()) : null);
        stmt.setTimestamp(11, entidadeVelha.getData_inclusao() != null ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
        stmt.setTimestamp(12, entidadeVelha.getData_alt() != null ? new java.sql.Timestamp(entidadeVelha.getData_alt().getTime()) : null);
        stmt.setTimestamp(13, entidadeVelha.getData_cancel() != null ? new java.sql.Timestamp(entidadeVelha.getData_cancel().getTime()) : null);
        stmt.setString(14, entidadeVelha.getMotivo_cancel());

        stmt.setString(15, entidadeNova.getAluno());
        stmt.setString(16, entidadeNova.getServico());
        stmt.setBigDecimal(17, entidadeNova.getNum_serv_extra() != null ? new BigDecimal(entidadeNova.getNum_serv_extra()) : null);
        stmt.setBigDecimal(18, entidadeNova.getQuantidade() != null ? new BigDecimal(entidadeNova.getQuantidade()) : null);
        stmt.setBigDecimal(19, entidadeNova.getCusto_unitario());
        stmt.setBigDecimal(20, entidadeNova.getMesini() != null ? new BigDecimal(entidadeNova.getMesini()) : null);
        stmt.setBigDecimal(21, entidadeNova.getMesfim() != null ? new BigDecimal(entidadeNova.getMesfim()) : null);
        stmt.setBigDecimal(22, entidadeNova.getAnoini() != null ? new BigDecimal(entidadeNova.getAnoini()) : null);
        stmt.setBigDecimal(23, entidadeNova.getAnofim() != null ? new BigDecimal(entidadeNova.getAnofim()) : null);
        stmt.setTimestamp(24, entidadeNova.getData_inclusao() != null ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
        stmt.setTimestamp(25, entidadeNova.getData_alt() != null ? new java.sql.Timestamp(entidadeNova.getData_alt().getTime()) : null);
        stmt.setTimestamp(26, entidadeNova.getData_cancel() != null ? new java.sql.Timestamp(entidadeNova.getData_cancel().getTime()) : null);
        stmt.setString(27, entidadeNova.getMotivo_cancel());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);													      
					stmt.execute();
					erro = stmt.getString(1);												
					return erro;
		  	} catch (java.sql.SQLException e) {
		  		if (e.getErrorCode() > 50000) {
							throw new TechneApplicationException(e.getMessage());
		  		} else {
							throw new TechneApplicationException(e.getMessage());
		  		}
		  	}
		   
}
	
/**
 * Mirrors executePrI for a deletion. Parameters 2 to 14 are inputs and outputs, and the
 * procedure's values replace the entity's fields. The method returns the text from parameter 1, or
 * null when the procedure does not exist.
 */
@Override
protected String executePrD(Ly_servicos_extras entidade) {
				if (!existeEP("a_APrD_LY_SERVICOS_EXTRAS")) return null;
	  		
		  	Connection conn = getRepositorio().getConnection();     
				String erro = "";					
				
				try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SERVICOS_EXTRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
 							stmt.setString(1, null);													      
        stmt.setString(2, entidade.getAluno());
        stmt.setString(3, entidade.getServico());
        stmt.setBigDecimal(4, entidade.getNum_serv_extra() != null ? new BigDecimal(entidade.getNum_serv_extra()) : null);
        stmt.setBigDecimal(5, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);
        stmt.setBigDecimal(6, entidade.getCusto_unitario());
        stmt.setBigDecimal(7, entidade.getMesini() != null ? new BigDecimal(entidade.getMesini()) : null);
        stmt.setBigDecimal(8, entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim()) : null);
        stmt.setBigDecimal(9, entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini()) : null);
        stmt.setBigDecimal(10, entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim()) : null);
        stmt.setTimestamp(11, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
        stmt.setTimestamp(12, entidade.getData_alt() != null ? new java.sql.Timestamp(entidade.getData_alt().getTime()) : null);
        stmt.setTimestamp(13, entidade.getData_cancel() != null ? new java.sql.Timestamp(entidade.getData_cancel().getTime()) : null);
        stmt.setString(14, entidade.getMotivo_cancel());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);													      
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.NUMERIC); // Num serv extra 
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC); // Quantidade 
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL); // Custo unitario
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);  // Mesini 
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);  // Mesfim 
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);  // Anoini 
			stmt.registerOutParameter(10, java.sql.Types.NUMERIC);  // Anofim 
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);

					stmt.execute();
					erro = stmt.getString(1);												
          entidade.setAluno(stmt.getString(2));
          entidade.setServico(stmt.getString(3));
          // A NULL num_serv_extra, mesini or anoini reaches the entity as 0; the other numeric
          // parameters keep null.
          entidade.setNum_serv_extra(stmt.getLong(4));  // Num serv extra  
          entidade.setQuantidade(stmt.getObject(5) == null ? null : stmt.getShort(5));  // Quantidade  
          entidade.setCusto_unitario(stmt.getBigDecimal(6)); 
          entidade.setMesini(stmt.getByte(7));  // Mesini  
          entidade.setMesfim(stmt.getObject(8) == null ? null : stmt.getByte(8));  // Mesfim  
          entidade.setAnoini(stmt.getShort(9));  // Anoini  
          entidade.setAnofim(stmt.getObject(10) == null ? null : stmt.getShort(10));  // Anofim  
          entidade.setData_inclusao(stmt.getTimestamp(11));
          entidade.setData_alt(stmt.getTimestamp(12));
          entidade.setData_cancel(stmt.getTimestamp(13));
          entidade.setMotivo_cancel(stmt.getString(14));

					return erro;
		  	} catch (java.sql.SQLException e) {
		  		if (e.getErrorCode() > 50000) {
							throw new TechneApplicationException(e.getMessage());
		  		} else {
							throw new TechneApplicationException(e.getMessage());
		  		}
		  	}
		   
}
	
/**
 * Mirrors executePoI for a deletion. The full row is sent, but only the error text in parameter 1
 * is read, so the entity is left unchanged.
 */
@Override
protected String executePoD(Ly_servicos_extras entidade) {
				if (!existeEP("a_APoD_LY_SERVICOS_EXTRAS")) return null;
	  		
		  	Connection conn = getRepositorio().getConnection();     
				String erro = "";					
				
				try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SERVICOS_EXTRAS(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
 							stmt.setString(1, null);													      
        stmt.setString(2, entidade.getAluno());
        stmt.setString(3, entidade.getServico());
        stmt.setBigDecimal(4, entidade.getNum_serv_extra() != null ? new BigDecimal(entidade.getNum_serv_extra()) : null);
        stmt.setBigDecimal(5, entidade.getQuantidade() != null ? new BigDecimal(entidade.getQuantidade()) : null);
        stmt.setBigDecimal(6, entidade.getCusto_unitario());
        stmt.setBigDecimal(7, entidade.getMesini() != null ? new BigDecimal(entidade.getMesini()) : null);
        stmt.setBigDecimal(8, entidade.getMesfim() != null ? new BigDecimal(entidade.getMesfim()) : null);
        stmt.setBigDecimal(9, entidade.getAnoini() != null ? new BigDecimal(entidade.getAnoini()) : null);
        stmt.setBigDecimal(10, entidade.getAnofim() != null ? new BigDecimal(entidade.getAnofim()) : null);
        stmt.setTimestamp(11, entidade.getData_inclusao() != null ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
        stmt.setTimestamp(12, entidade.getData_alt() != null ? new java.sql.Timestamp(entidade.getData_alt().getTime()) : null);
        stmt.setTimestamp(13, entidade.getData_cancel() != null ? new java.sql.Timestamp(entidade.getData_cancel().getTime()) : null);
        stmt.setString(14, entidade.getMotivo_cancel());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);													      
					stmt.execute();
					erro = stmt.getString(1);												
					return erro;
		  	} catch (java.sql.SQLException e) {
		  		if (e.getErrorCode() > 50000) {
							throw new TechneApplicationException(e.getMessage());
		  		} else {
							throw new TechneApplicationException(e.getMessage());
		  		}
		  	}
		   
}
	
	}
